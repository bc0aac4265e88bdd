/*
 * Shows a product's extended summary as a full-screen dialog: onCreate fetches the activity-scoped
 * view model by the PRODUCT_ID argument, onCreateView binds it to the layout, and onStart
 * stretches the dialog window to fill the screen.
 */
package app.productpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.productpage2.ExtendedSummaryViewModel
import app.ui.binding2.FabActionBaseBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R

class ProductSummaryDialogFragment : DialogFragment() {

    private lateinit var productViewModel: ExtendedSummaryViewModel
    private lateinit var dataBinding: FabActionBaseBinding

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        val activity = requireActivity()
        val viewModelProvider = ViewModelProvider(activity)
        // The !! throws NullPointerException when the arguments or the product id are missing, so
        // the fragment must be created with PRODUCT_ID set.
        val productId = arguments?.getString(PRODUCT_ID_EXTRA)!!
        // The product view model is shared through the activity, keyed by product id
        productViewModel = viewModelProvider[productId, ViewModelHolder::class.java].viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_product_extended_summary, container, false)
        dataBinding.apply {
            // Binding to the view lifecycle stops data updates once the dialog's view is
            // destroyed, even while the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            screenState =
                LifecycleOwnerWrapper(
                    viewLifecycleOwner
                )
            itemData = productViewModel
            fab.setOnClickListener(this@ProductSummaryDialogFragment::onCloseClick)
        }
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is not yet available in onCreate, so the full-screen size is applied
        // here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val PRODUCT_ID_EXTRA = "PRODUCT_ID"
    }
}
