/*
 * Holds an event call's outcome as three strings. The constructor rejects a null keyWord or
 * errorMessage, while returnValue may be null. equals, hashCode and toString all work from those
 * same three fields.
 */
package com.solbetor.hcssmobile.api.models.event;

import androidx.annotation.Nullable;

/** The value class AutoValue generates for EventResponseWrapper.EventResults: its properties, equals, hashCode and toString. */
abstract class $AutoValue_EventResponseWrapper_EventResults extends EventResponseWrapper.EventResults {

  private final String keyWord;
  private final String returnValue;
  private final String errorMessage;

  $AutoValue_EventResponseWrapper_EventResults(
      String keyWord,
      @Nullable String returnValue,
      String errorMessage) {
    // The checks run in parameter order, so when keyWord and errorMessage are both null the
    // exception names keyWord.
    if (keyWord == null) {
      throw new NullPointerException("Null keyWord");
    }
    this.keyWord = keyWord;
    this.returnValue = returnValue;
    if (errorMessage == null) {
      throw new NullPointerException("Null errorMessage");
    }
    this.errorMessage = errorMessage;
  }

  @Override
  public String keyWord() {
    return keyWord;
  }

  @Override
  @Nullable
  public String returnValue() {
    return returnValue;
  }

  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    return "EventResults{"
        + "keyWord=" + keyWord
        + ", returnValue=" + returnValue
        + ", errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventResponseWrapper.EventResults) {
      EventResponseWrapper.EventResults that = (EventResponseWrapper.EventResults) o;
      // Compares through the getters of any EventResults, not only this class. returnValue is the
      // one field that needs a null-safe test.
      return this.keyWord.equals(that.keyWord())
          && (this.returnValue == null ? that.returnValue() == null : this.returnValue.equals(that.returnValue()))
          && this.errorMessage.equals(that.errorMessage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash, one field at a time. A null
    // returnValue contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= keyWord.hashCode();
    h$ *= 1000003;
    h$ ^= (returnValue == null) ? 0 : returnValue.hashCode();
    h$ *= 1000003;
    h$ ^= errorMessage.hashCode();
    return h$;
  }

}
