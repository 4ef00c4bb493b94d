package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.fenmevex.moml.framework.pub.ui.MOMLUISpinner;

/**
 * Stores a spinner MOML UI item adapter for displaying item text.
 */
public final class SpinnerTextAdapter extends ArrayAdapter
{
    /** Stores a reference to a MOML UI spinner. */
    private MOMLUISpinner spinner;
    
    /**
     * Instantiates an adapter for displaying the item text of a MOML UI spinner.
     * 
     * @param spinner The MOML UI spinner.
     * @param context The MOML view context of the MOML UI spinner.
     * @param texts The list of text values for the spinner.
     */
    public SpinnerTextAdapter(MOMLUISpinner spinner, Context context, List texts)
    {
        super(context, android.R.layout.simple_spinner_item, texts);
        this.spinner = spinner;
    }
    
    /**
     * Sets the display properties of the item text.  The text size is applied
     * in pixel (px) units.
     * 
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View     view = super.getView(position, convertView, parent);
        TextView text = (TextView)view.findViewById(android.R.id.text1);
        text.setTextColor(MOMLUISpinner.getTextColor(spinner));
        text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, MOMLUISpinner.getTextSize(spinner));
        
        return view;
    }
}
