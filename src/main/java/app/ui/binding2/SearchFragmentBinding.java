/*
 * Declares the abstract binding for the search fragment layout. It holds the banner, the query
 * input with its layout, and the results container and list as final view fields, plus three
 * protected variables that subclasses set through the abstract setters. The static inflate methods
 * build a concrete binding from R.layout.fragment_search.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tv5.android.ui.MetaInfoBannerView;

import app.core.AppViewModel;
import app.search.SearchViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {

  public final MetaInfoBannerView bannerView;

  public final TextInputLayout queryLayout;

  public final TextInputEditText queryInput;

  public final LinearLayout resultsContainer;

  public final RecyclerView resultsList;

  protected AppViewModel navigationState;

  protected LifecycleOwnerWrapper actionHandler;

  protected SearchViewModel searchResults;

  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MetaInfoBannerView bannerView, TextInputLayout queryLayout, TextInputEditText queryInput,
      LinearLayout resultsContainer, RecyclerView resultsList) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks; the view
    // arguments are stored as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.queryLayout = queryLayout;
    this.queryInput = queryInput;
    this.resultsContainer = resultsContainer;
    this.resultsList = resultsList;
  }

  public static SearchFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil; the four-argument overload takes
    // an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot keeps its LayoutInflater meaning: when true, the inflated view is added to
    // root.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  public abstract void setNavigationState(AppViewModel navigationState);

  public abstract void setActionHandler(LifecycleOwnerWrapper actionHandler);

  public abstract void setSearchResults(SearchViewModel searchResults);
}
