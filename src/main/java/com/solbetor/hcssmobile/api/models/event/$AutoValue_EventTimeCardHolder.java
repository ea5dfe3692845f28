/*
 * Holds one time card as it arrives in an event: the date, id, foreman and foreman id strings, the
 * revision and shift numbers, an optional multi-job link, and the lists of cost codes and resource
 * lines. The constructor rejects null for every reference field except multiJob. equals and
 * hashCode cover all nine fields, so two holders are equal only when every field matches, with the
 * lists compared element by element in order.
 */
package com.solbetor.hcssmobile.api.models.event;

import androidx.annotation.Nullable;
import java.util.List;

/** The value class AutoValue generates for EventTimeCardHolder: its properties, equals, hashCode and toString. */
abstract class $AutoValue_EventTimeCardHolder extends EventTimeCardHolder {

  private final String date;
  private final String id;
  private final String foreman;
  private final String foremanId;
  private final int tcRev;
  private final int tcShift;
  private final MultiJobData multiJob;
  private final List<CostCode> costCodes;
  private final List<Resource> lines;

  $AutoValue_EventTimeCardHolder(
      String date,
      String id,
      String foreman,
      String foremanId,
      int tcRev,
      int tcShift,
      @Nullable MultiJobData multiJob,
      List<CostCode> costCodes,
      List<Resource> lines) {
    // The checks follow parameter order and the first null field is the one named, for example
    // "Null foreman" when only foreman is missing.
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (foreman == null) {
      throw new NullPointerException("Null foreman");
    }
    this.foreman = foreman;
    if (foremanId == null) {
      throw new NullPointerException("Null foremanId");
    }
    this.foremanId = foremanId;
    this.tcRev = tcRev;
    this.tcShift = tcShift;
    this.multiJob = multiJob;
    if (costCodes == null) {
      throw new NullPointerException("Null costCodes");
    }
    // Both lists are stored as passed, with no copy. If a caller later changes a list, equals,
    // hashCode and toString see the change.
    this.costCodes = costCodes;
    if (lines == null) {
      throw new NullPointerException("Null lines");
    }
    this.lines = lines;
  }

  @Override
  public String getDate() {
    return date;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getForeman() {
    return foreman;
  }

  @Override
  public String getForemanId() {
    return foremanId;
  }

  @Override
  public int getTcRev() {
    return tcRev;
  }

  @Override
  public int getTcShift() {
    return tcShift;
  }

  @Override
  @Nullable
  public MultiJobData getMultiJob() {
    return multiJob;
  }

  @Override
  public List<CostCode> getCostCodes() {
    return costCodes;
  }

  @Override
  public List<Resource> getLines() {
    return lines;
  }

  @Override
  public String toString() {
    return "EventTimeCardHolder{"
        + "date=" + date
        + ", id=" + id
        + ", foreman=" + foreman
        + ", foremanId=" + foremanId
        + ", tcRev=" + tcRev
        + ", tcShift=" + tcShift
        + ", multiJob=" + multiJob
        + ", costCodes=" + costCodes
        + ", lines=" + lines
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventTimeCardHolder) {
      EventTimeCardHolder that = (EventTimeCardHolder) o;
      // tcRev and tcShift are ints compared with ==. multiJob needs the null-safe test because it
      // is the only nullable field.
      return this.date.equals(that.getDate())
          && this.id.equals(that.getId())
          && this.foreman.equals(that.getForeman())
          && this.foremanId.equals(that.getForemanId())
          && this.tcRev == that.getTcRev()
          && this.tcShift == that.getTcShift()
          && (this.multiJob == null ? that.getMultiJob() == null : this.multiJob.equals(that.getMultiJob()))
          && this.costCodes.equals(that.getCostCodes())
          && this.lines.equals(that.getLines());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field as h = (h * 1000003) ^ fieldHash. Int fields are XORed in directly, so a
    // tcRev of 2 contributes 2 at its step, and a null multiJob contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= foreman.hashCode();
    h$ *= 1000003;
    h$ ^= foremanId.hashCode();
    h$ *= 1000003;
    h$ ^= tcRev;
    h$ *= 1000003;
    h$ ^= tcShift;
    h$ *= 1000003;
    h$ ^= (multiJob == null) ? 0 : multiJob.hashCode();
    h$ *= 1000003;
    h$ ^= costCodes.hashCode();
    h$ *= 1000003;
    h$ ^= lines.hashCode();
    return h$;
  }

}
