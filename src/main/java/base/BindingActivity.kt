package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/**
 * An activity whose content is its data-binding layout: set as the content view when the activity
 * is created, with the activity as the lifecycle owner of the bound values.
 */
abstract class BindingActivity : AppCompatActivity() {
    abstract val viewBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)
    }
}
