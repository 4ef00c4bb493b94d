/*
 * Binds the two RecyclerViews of a ReceiverXiaShuJiGouFragment from the view source on inject and
 * nulls both on reset; no listeners are attached.
 */
package com.solderio.home.fragment.receiverjigou;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ReceiverXiaShuJiGouFragment$$ViewInjector<T extends ReceiverXiaShuJiGouFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if either id is missing from the layout.
    target.jigou_rv = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.jigou_rv, "field 'jigou_rv'"), R.id.jigou_rv, "field 'jigou_rv'"));
    target.approval_people_rv = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.approval_people_rv, "field 'approval_people_rv'"), R.id.approval_people_rv, "field 'approval_people_rv'"));
  }
  
  public void reset(T target)
  {
    target.jigou_rv = null;
    target.approval_people_rv = null;
  }
}
