/*
 * Feeds a RecyclerView of chapters from fragment.itemNumbers, with one ad row in front. Position 0
 * maps to view type 0 and an AdViewHolder; every later position maps to type 1 and a
 * ChapterViewHolder. The fragment's fields are read each time the adapter is queried, so a change
 * to itemNumbers shows only after the RecyclerView is notified.
 */
package com.tordevio.criminallaw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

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
        // A null list gives zero rows, hiding the ad row as well; three chapter numbers give a
        // count of 4.
        ArrayList<String> itemNumbers = this.fragment.itemNumbers;
        if (itemNumbers == null) {
            return 0;
        }
        return itemNumbers.size() + 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The ad type is native only when mChapterNo is 0, otherwise banner.
        if (holder instanceof AdViewHolder) {
            if (this.fragment.mChapterNo == 0) {
                ((AdViewHolder) holder).bind(position, AdManager.TYPE_NATIVE, this.fragment.getActivity());
                return;
            } else {
                ((AdViewHolder) holder).bind(position, AdManager.TYPE_BANNER, this.fragment.getActivity());
                return;
            }
        }
        ((ChapterViewHolder) holder).bind(position - 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // These type values must match the checks in onCreateViewHolder: 0 builds the ad holder
        // and anything else builds a chapter holder.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return new AdViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ad_layout, parent, false));
        }
        return new ChapterViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_chapters, parent, false));
    }
}
