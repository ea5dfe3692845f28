package com.solbetor.hcssmobile.ixnotia.provider;

/**
 * Column lists for queries of the time card provider.
 */
public final class CyroLiaProjections {

    private CyroLiaProjections() {
    }

    /** A quantity's tags, read through the quantity-tag phrase uri. */
    public interface QuantityTags {
        String[] COLUMNS = {
                "NoteIndex_Phrases.ParentGUID",
                "NoteIndex_Phrases.Code",
                "ixnotia_quantity_tag.contents"
        };
    }
}
