/*
 * Holds one phrase as four non-null strings and exposes them through the PhraseItem getters:
 * getHeader returns code, getKey returns guid, getNote returns parentGuid, and getPhrase returns
 * description. Equality goes through those getters, so it accepts any PhraseItem whose four values
 * match.
 */
package com.solbetor.hcssmobile.diary;

import strings.StringAppender;

public final class PhraseValue extends DiaryPhraseDialog.PhraseItem {
    public final String code;
    public final String description;
    public final String guid;
    public final String parentGuid;

    /**
     * Nulls are checked in the order guid, parentGuid, code, description, and the first null
     * throws before later fields are assigned. For example, a null code with a null description
     * reports "Null code".
     */
    public PhraseValue(String guid, String parentGuid, String code, String description) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (parentGuid == null) {
            throw new NullPointerException("Null parentGuid");
        }
        this.parentGuid = parentGuid;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    @Override // com.solbetor.hcssmobile.diary.DiaryPhraseDialog.PhraseItem
    public final String getHeader() {
        return this.code;
    }

    @Override // com.solbetor.hcssmobile.diary.DiaryPhraseDialog.PhraseItem
    public final String getKey() {
        return this.guid;
    }

    @Override // com.solbetor.hcssmobile.diary.DiaryPhraseDialog.PhraseItem
    public final String getNote() {
        return this.parentGuid;
    }

    @Override // com.solbetor.hcssmobile.diary.DiaryPhraseDialog.PhraseItem
    public final String getPhrase() {
        return this.description;
    }

    public final int hashCode() {
        // Folds the four field hashes in constructor order. The first hash is XORed with 1000003,
        // and each later step multiplies the running value by 1000003 and XORs in the next hash,
        // with int overflow wrapping. Equal field values always give equal hashes.
        return ((((((this.guid.hashCode() ^ 1000003) * 1000003) ^ this.parentGuid.hashCode()) * 1000003) ^ this.code.hashCode()) * 1000003) ^ this.description.hashCode();
    }

    public final String toString() {
        // The text lists the fields in constructor order after "Phrase{". The description and the
        // closing brace are handed to StringAppender together with the builder for the final step.
        StringBuilder sb = new StringBuilder("Phrase{guid=");
        sb.append(this.guid);
        sb.append(", parentGuid=");
        sb.append(this.parentGuid);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", description=");
        return StringAppender.append(this.description, "}", sb);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DiaryPhraseDialog.PhraseItem)) {
            return false;
        }
        DiaryPhraseDialog.PhraseItem phraseItem = (DiaryPhraseDialog.PhraseItem) obj;
        return this.guid.equals(phraseItem.getKey()) && this.parentGuid.equals(phraseItem.getNote()) && this.code.equals(phraseItem.getHeader()) && this.description.equals(phraseItem.getPhrase());
    }
}
