/*
 * Routes an observed value to one of three static SectionDetailFragment handlers chosen by kind.
 * Kinds 0 and 1 expect a SectionRecord, and any other kind expects a SectionInfo, so a value of
 * the wrong type throws ClassCastException.
 */
package com.tordevio.criminallaw;

public final class SectionObserver implements androidx.lifecycle.Observer {
    public final SectionDetailFragment fragment;
    public final int kind;
    @Override
    public final void onChanged(final Object object) {
        switch (kind) {
            case 0:
                SectionDetailFragment.onSectionLoaded(fragment, (SectionRecord) object);
                break;
            case 1:
                SectionDetailFragment.onSectionWithScheduleLoaded(fragment, (SectionRecord) object);
                break;
            default:
                SectionDetailFragment.onScheduleLoaded(fragment, (SectionInfo) object);
        }
    }

    public SectionObserver(final SectionDetailFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
