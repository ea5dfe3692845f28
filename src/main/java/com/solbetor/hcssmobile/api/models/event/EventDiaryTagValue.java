/*
 * Holds one diary tag as three required strings (id, indicator, note) and exposes them through the
 * final accessors the parent type declares. Equality, hash and text are all derived from those
 * three strings.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventDiaryTagValue extends EventDiaryWrapper.EventDiaryTag {

	/**
	 * Each argument is checked before its field is set, so the first null in id, indicator, note
	 * order throws NullPointerException and no instance is produced.
	 */
	public EventDiaryTagValue(String id, String indicator, String note) {
		if(id == null) {
			throw new NullPointerException("Null id");
		}
		this.id = id;
		if(indicator == null) {
			throw new NullPointerException("Null ind");
		}
		this.indicator = indicator;
		if(note == null) {
			throw new NullPointerException("Null note");
		}
		this.note = note;
	}

	public final String id;
	public final String indicator;
	public final String note;

	@Override
	@SerializedName("id")
	public final String tagId() {
		return id;
	}

	@Override
	@SerializedName("ind")
	public final String indicator() {
		return indicator;
	}

	@Override
	@SerializedName("note")
	public final String note() {
		return note;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Compares against any EventDiaryTag through its accessors rather than its fields, so a
		// different subclass holding the same three strings is equal.
		if(o instanceof EventDiaryWrapper.EventDiaryTag) {
			EventDiaryWrapper.EventDiaryTag that = (EventDiaryWrapper.EventDiaryTag)o;
			return this.id.equals(that.tagId())
					&& this.indicator.equals(that.indicator())
					&& this.note.equals(that.note());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Starts at 1, then for each field multiplies by 1000003 and XORs that field's hash, in
		// the order equals checks them; int overflow wraps silently.
		int h = 1;
		h *= 1000003;
		h ^= id.hashCode();
		h *= 1000003;
		h ^= indicator.hashCode();
		h *= 1000003;
		h ^= note.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "EventDiaryTag{"
				+ "id=" + id + ", "
				+ "ind=" + indicator + ", "
				+ "note=" + note
				+ "}";
	}
}
