package com.tordevio.criminallaw;

/**
 * Data type used to store a chapter item.
 */
public final class ChapterItem extends ChapterInfo {


}
