/*
 * Binds one answer row of the section quiz and records the tapped row as the adapter's pick. The
 * holder reads the section list, display mode and answer index from the adapter's fragment. A
 * click sets adapter.selected and rebinds every row, so the marks update on all four options at
 * once.
 */
package com.tordevio.criminallaw;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class OptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    final OptionsAdapter adapter;
    MaterialTextView tvOption;

    public OptionViewHolder(final OptionsAdapter adapter, @NonNull final View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        tvOption = itemView.findViewById(ViewIds.tvOption);
    }

    public void bind(final int position) {
        // position indexes fragment.sections directly, so sections must hold at least four entries.
        SectionSummary section = adapter.fragment.sections.get(position);
        // When isTitleWise is set, options show section numbers, and otherwise they show section
        // titles.
        if (adapter.fragment.isTitleWise)
            tvOption.setText(section.secNo);
        else
            tvOption.setText(section.secTitle);
        // Marks appear only after a pick. answerIndex gets the check, and the picked row gets a
        // cross when it differs from answerIndex.
        tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Drawables are cleared first because a recycled view would otherwise keep another row's
        // mark. With answerIndex 2 and selected 0, row 2 gets the check and row 0 the cross. With
        // selected 2, only the check appears.
        if (adapter.selected != -1) {
            if (position == adapter.fragment.answerIndex)
                tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_check_black_24dp, 0);
            if (position == adapter.selected && adapter.selected != adapter.fragment.answerIndex)
                tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_wrong_black_24dp, 0);
        }
    }

    @Override
    public void onClick(final View v) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder
        // has no position, and that leaves the adapter in its no-pick state.
        adapter.selected = (getBindingAdapterPosition());
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        adapter.notifyDataSetChanged();
    }
}
