package com.tordevio.criminallaw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

/**
 * Row 0 is always the ad; chapter rows follow, shifted by one.
 */
public final class ChapterAdapter extends Adapter<ViewHolder> {
    final ChapterListFragment fragment;
    final ChapterCallback mCallback;

    public ChapterAdapter(ChapterListFragment chapterListFragment, ChapterCallback chapterCallback) {
        this.fragment = chapterListFragment;
        this.mCallback = chapterCallback;
    }

    // one extra row for the ad at position 0
    @Override
    public final int getItemCount() {
        ArrayList<String> arrayList = this.fragment.itemNumbers;
        // A null list shows nothing at all, not even the ad row.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size() + 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        // The ad type is native only when mChapterNo is 0, otherwise banner.
        if (holder instanceof AdViewHolder) {
            if (this.fragment.mChapterNo == 0) {
                ((AdViewHolder) holder).bind(i, AdManager.TYPE_NATIVE, this.fragment.getActivity());
                return;
            } else {
                ((AdViewHolder) holder).bind(i, AdManager.TYPE_BANNER, this.fragment.getActivity());
                return;
            }
        }
        ((ChapterViewHolder) holder).bind(i - 1);
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 must stay in step with onCreateViewHolder, which builds the ad holder for it.
        if (i == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new AdViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.ad_layout, viewGroup, false));
        }
        return new ChapterViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.list_chapters, viewGroup, false));
    }
}
