/*
 * Binds views from a layout source onto fields of a ReceiverBenJiGouFragment, and sends clicks on
 * four text views to the fragment's kindergarten, genus, leftClick and rightClick methods. inject
 * runs against the view source once the layout exists. reset later nulls every field that inject
 * set, so the fragment stops holding view references. The two methods must stay in step: a field
 * added to one belongs in the other.
 */
package com.solderio.home.fragment.receiverjigou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReceiverBenJiGouFragment$$ViewInjector<T extends ReceiverBenJiGouFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * Each lookup throws an exception carrying the quoted description if the id is absent from
   * source, so every view here is required by the layout. target is final because the click
   * listeners below capture it.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.audit_but_ll = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.audit_but_ll, "field 'audit_but_ll'"), R.id.audit_but_ll, "field 'audit_but_ll'"));
    target.item_2_ll = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.item_2_ll, "field 'item_2_ll'"), R.id.item_2_ll, "field 'item_2_ll'"));
    // For a clickable view, the found view is kept in view so it can be both cast into the field
    // and given a listener. view is then reused for the next clickable id.
    View view = (View)finder.findRequiredView(source, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv' and method 'kindergarten'");
    target.audit_kindergarten_tv = ((TextView)finder.castView(view, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv'"));
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap does not run kindergarten twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.kindergarten();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv' and method 'genus'");
    target.audit_upper_genus_tv = ((TextView)finder.castView(view, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.genus();
      }
    });
    target.audit_item1_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.audit_item1_tv, "field 'audit_item1_tv'"), R.id.audit_item1_tv, "field 'audit_item1_tv'"));
    target.audit_item2_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.audit_item2_tv, "field 'audit_item2_tv'"), R.id.audit_item2_tv, "field 'audit_item2_tv'"));
    target.audit_item3_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.audit_item3_tv, "field 'audit_item3_tv'"), R.id.audit_item3_tv, "field 'audit_item3_tv'"));
    view = (View)finder.findRequiredView(source, R.id.audit_left_tv, "field 'audit_left_tv' and method 'leftClick'");
    target.audit_left_tv = ((TextView)finder.castView(view, R.id.audit_left_tv, "field 'audit_left_tv'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.leftClick();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.audit_right_tv, "field 'audit_right_tv' and method 'rightClick'");
    target.audit_right_tv = ((TextView)finder.castView(view, R.id.audit_right_tv, "field 'audit_right_tv'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.rightClick();
      }
    });
    target.et_search = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'"));
    target.approval_people_pull = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.approval_people_pull, "field 'approval_people_pull'"), R.id.approval_people_pull, "field 'approval_people_pull'"));
  }
  
  /**
   * Only the fields are cleared. The listeners set in inject stay on the views and keep a
   * reference to target until those views are dropped.
   */
  public void reset(T target)
  {
    target.audit_but_ll = null;
    target.item_2_ll = null;
    target.audit_kindergarten_tv = null;
    target.audit_upper_genus_tv = null;
    target.audit_item1_tv = null;
    target.audit_item2_tv = null;
    target.audit_item3_tv = null;
    target.audit_left_tv = null;
    target.audit_right_tv = null;
    target.et_search = null;
    target.approval_people_pull = null;
  }
}
