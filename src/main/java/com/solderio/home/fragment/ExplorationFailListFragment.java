/*
 * Shows a list of failure entries in a bottom-anchored, frameless dialog that spans the full width
 * and 70% of the screen height. Callers pass entries through setErrorList. This can happen before
 * or after the view exists, because the adapter is built with the fragment and wraps the same
 * errorList.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.adapter.ExplorationFailListAdapter;
import com.solderio.home.tools.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExplorationFailListFragment extends DialogFragment {

    public RecyclerView rv_fail;

    /**
     * Shared with the adapter, so it is refilled in place and never reassigned.
     */
    private List<Map<String, Object>> errorList = new ArrayList<>();
    private ExplorationFailListAdapter adapter = new ExplorationFailListAdapter(errorList);

    /**
     * Copies the entries into errorList, so later additions or removals on the caller's list do
     * not show here; an empty argument clears the dialog.
     */
    public void setErrorList(List<Map<String, Object>> errorList) {
        this.errorList.clear();
        this.errorList.addAll(errorList);
        adapter.notifyDataSetChanged();
    }

    public static ExplorationFailListFragment newInstance() {
        ExplorationFailListFragment fragment = new ExplorationFailListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.dialog_exploration_fail_list, container);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.inject(this, view);

        rv_fail.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_fail.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        // Set in onStart, once the dialog window exists; a height of 1920 gives 1344 after the int
        // cast.
        window.setLayout(DensityUtils.getWidth(getActivity()), (int) (DensityUtils.getHeight(getActivity()) * 0.7));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialog);
    }

    public void close() {
        dismiss();
    }
}
