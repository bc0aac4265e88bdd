/*
 * Owns a ProductPageViewModel created through the app's view factory. It exposes the page's block
 * sections as LiveData, plus size-specific banner and logo streams derived from the page's first
 * ProductBannerViewModel. Each stream resolves an image binding at the requested size, maps it to
 * a single value and drops repeated values.
 */
package app.productpage

import android.util.DisplayMetrics
import androidx.lifecycle.ViewModel
import app.content.model.PageInfo
import app.content.model.ProductBannerViewModel
import app.core.AppComponentHolder
import app.di.viewFactory
import app.core.NoOpNavigationListener
import app.navigation.ProductPageNavigationInfo
import app.productpage2.ProductPageViewModel
import binding.HeightSize
import binding.WidthSize
import deferred.Publishers
import deferred.distinctUntilChanged
import deferred.filter
import deferred.map
import deferred.retry
import deferred.switchMap
import deferred.toLiveData

class ProductInfoViewModel(navigationInfo: ProductPageNavigationInfo, initialData: List<Any?>?) : ViewModel() {

    fun getProductViewModel() = productViewModel

    /**
     * This must stay declared above liveData and bannerFlow, whose initializers read it during
     * construction.
     */
    private val productViewModel: ProductPageViewModel =
        AppComponentHolder.component.viewFactory.createProductPage(navigationInfo, initialData)

    private val liveData = productViewModel.blockSections.toLiveData()

    // The product banner block; throws if the blocks contain none.
    private val bannerFlow = productViewModel.blockSections
        .map { blocks -> blocks.first { it is ProductBannerViewModel } as ProductBannerViewModel }
        .retry()

    fun getList() = liveData

    val pageInfo: PageInfo get() = productViewModel

    /**
     * A missing screen banner and a null url both emit an empty string, so subscribers always
     * receive a value.
     */
    fun screenBannerFlow(display: DisplayMetrics) =
        bannerFlow
            .map { it.screenBanner()?.resolve(WidthSize(display.widthPixels), HeightSize(display.heightPixels)) }
            .switchMap { bindingFlow -> bindingFlow?.map { it.url ?: "" } ?: Publishers.just("") }
            .distinctUntilChanged()

    fun bannerFlowForSize(width: Int, height: Int) =
        bannerFlow
            .map { it.banner()?.resolve(WidthSize(width), HeightSize(height)) }
            .filter { it != null }
            .switchMap { bindingFlow -> bindingFlow!!.map { it.error } }
            .distinctUntilChanged()

    fun logoFlowForSize(width: Int, height: Int) =
        bannerFlow.map { it.logo()?.resolve(WidthSize(width), HeightSize(height)) }
            .switchMap { bindingFlow -> bindingFlow?.map { it.url ?: "" } ?: Publishers.just("") }
            .distinctUntilChanged()


    override fun onCleared() {
        super.onCleared()
        // Points the page state's delegate at a no-op listener, so navigation calls made after
        // clearing reach nothing.
        productViewModel.pageState.setDelegate(NoOpNavigationListener)
    }
}
