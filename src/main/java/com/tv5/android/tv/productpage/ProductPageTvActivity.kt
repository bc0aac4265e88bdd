/*
 * Hosts the TV product page. onCreate routes the activity-scoped AppViewModel's navigators through
 * a NavigationHandler bound to this activity, then fills the activity_product_page container with
 * a ProductPageFragment. Each new intent replaces that fragment with one built from the new
 * intent's extras, so the screen follows the latest request.
 */
package com.tv5.android.tv.productpage

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ca.tv5.video.R
import app.core.AppViewModel
import app.tv.navigation.NavigationHandler
import app.navigation4.ProductPageFragment

class ProductPageTvActivity : FragmentActivity() {
    private lateinit var appViewModel: AppViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        // The navigator delegate is set before the fragment transaction is created, so it is
        // already in place when the fragment is added.
        appViewModel.router().navigators().setDelegate(NavigationHandler(this))

        setContentView(R.layout.activity_product_page_tv)
        supportFragmentManager.beginTransaction().replace(R.id.activity_product_page, newProductPageFragment(intent)).commit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent keeps the current fragment. Otherwise setIntent stores the new intent so a
        // recreated activity shows the latest product.
        if (intent != null) {
            setIntent(intent)
            supportFragmentManager.beginTransaction().replace(R.id.activity_product_page, newProductPageFragment(intent)).commit()
        }
    }

    private fun newProductPageFragment(intent: Intent): ProductPageFragment {
        // Copies exactly four extras into the fragment arguments. A missing episode or season
        // becomes -1, a missing recommendation flag becomes false, and a missing slug is stored as
        // null.
        return ProductPageFragment().apply {
            setArguments(Bundle().apply {
                putString("EXTRA_SLUG", intent.getStringExtra("EXTRA_SLUG"))
                putInt("EXTRA_EPISODE", intent.getIntExtra("EXTRA_EPISODE", -1))
                putInt("EXTRA_SEASON", intent.getIntExtra("EXTRA_SEASON", -1))
                putBoolean("EXTRA_SHOW_RECOMMENDATION", intent.getBooleanExtra("EXTRA_SHOW_RECOMMENDATION", false))
            })
        }
    }
}
