package com.tordevio.criminallaw;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * One of the four quiz answer rows. Its check and cross marks depend on adapter.selected.
 */
public final class OptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    final OptionsAdapter adapter;
    MaterialTextView tvOption;

    public OptionViewHolder(final OptionsAdapter adapter, @NonNull final View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        tvOption = itemView.findViewById(ViewIds.tvOption);
    }

    public void bind(final int i) {
        // i indexes fragment.secs directly, so secs must hold at least four entries.
        SectionSummary secNoWithTitle = adapter.fragment.secs.get(i);
        // Title-wise mode shows the section number; otherwise the title is shown.
        if (adapter.fragment.isTitleWise)
            tvOption.setText(secNoWithTitle.secNo);
        else
            tvOption.setText(secNoWithTitle.secTitle);
        // Marks appear only after a pick. qsNo gets the check, and the picked row gets a cross
        // when it differs from qsNo.
        tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (adapter.selected != -1) {
            if (i == adapter.fragment.qsNo)
                tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_check_black_24dp, 0);
            if (i == adapter.selected && adapter.selected != adapter.fragment.qsNo)
                tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_wrong_black_24dp, 0);
        }
    }

    @Override
    public void onClick(final View v) {
        adapter.selected = (getBindingAdapterPosition());
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Rebinds all rows so the check and cross marks are drawn together.
        adapter.notifyDataSetChanged();
    }
}
