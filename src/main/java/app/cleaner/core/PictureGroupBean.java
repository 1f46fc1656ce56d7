package app.cleaner.core;

import java.util.ArrayList;
import java.util.List;

/** A group of similar pictures found by the similar-picture scan. */
public class PictureGroupBean {
    public final List<FileInfo3> pictures = new ArrayList<>();
}
