/*
 * Base fragment whose subclasses supply a data binding: it returns the binding's root as the view,
 * ties the binding to the fragment lifecycle, and unbinds it when the view is destroyed.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BindingFragment : Fragment() {

  protected abstract val binding: ViewDataBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onDestroyView() {
    binding.unbind()
    super.onDestroyView()
  }
}
