package com.tordevio.criminallaw;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One chapter row; a click reports the chapter's row id to the adapter's callback.
 */
public final class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  final ChapterAdapter adapter;

  TextView tvItemNumber;

  TextView tvItemRange;

  TextView tvItemTitle;

  public ChapterViewHolder(ChapterAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    itemView.setOnClickListener(this);
    tvItemNumber = itemView.findViewById(ViewIds.tvChapterNum);
    tvItemTitle = itemView.findViewById(ViewIds.tvChapterTitle);
    tvItemRange = itemView.findViewById(ViewIds.tvSecRange);
  }

  /**
   * index points into the fragment's parallel title, range and number lists, so all three must
   * cover it.
   */
  public void bind(int index) {
    tvItemTitle.setText(adapter.fragment.itemTitles.get(index));
    tvItemRange.setText(adapter.fragment.itemRanges.get(index));
    tvItemNumber.setText(adapter.fragment.itemNumbers.get(index));
  }

  /**
   * Clicks are ignored while the adapter has no callback.
   */
  public void onClick(View view) {
    if ((adapter.mCallback != null)) {
      // position 0 is the ad header, so row ids start at position 1
      int rowId = adapter.fragment.itemRowIds.get(this.getBindingAdapterPosition() - 1);
      // The last argument is true whenever the fragment holds a schedule.
      adapter.mCallback.passClickPosition(rowId, adapter.fragment.showsChapters, adapter.fragment.mSchedule != null);
    }
  }
}
