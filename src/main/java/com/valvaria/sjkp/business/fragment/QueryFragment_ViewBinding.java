/*
 * Attaches a debounced click listener to the search icon that calls QueryFragment.toSearch, and
 * removes it on unbind. The icon must be present in the layout.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class QueryFragment_ViewBinding implements Unbinder {
  private QueryFragment target;

  private View ivQuerySearch;

  public QueryFragment_ViewBinding(final QueryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_query_search, "method 'toSearch'");
    ivQuerySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks and clears the field directly, since no fragment fields need nulling here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivQuerySearch.setOnClickListener(null);
    ivQuerySearch = null;
  }
}
