/*
 * Converts time card records to and from JSON objects whose keys are capitalised names such as
 * "ID", "JobID" and "CostCodes". The abstract class only hands its twenty-seven constructor
 * arguments up to TimeCardValue. The nested GsonTypeAdapter does the conversion: it writes the 27
 * properties in a fixed key order, and it reads keys in any order into local variables before
 * building a TimeCardData. Both directions fetch the String, Boolean, Integer and two list
 * adapters from the Gson instance on first use and keep them in shared volatile fields, so an
 * adapter instance that is reused looks up each type once, apart from races.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state of its own; every value goes straight to TimeCardValue through the constructor.
 */
public abstract class $AutoValue_TimeCard extends TimeCardValue {

  /**
   * Takes 27 positional arguments, many of them adjacent Strings, so swapping two of them still
   * compiles and silently moves a value into the wrong property.
   */
  public $AutoValue_TimeCard(
      String id,
      String approvedById,
      String approvedDateTime,
      String reviewedById,
      String reviewedDateTime,
      String acceptedById,
      String acceptedDateTime,
      String rejectedById,
      String rejectedDateTime,
      String rejectionNote,
      String date,
      String foremanId,
      String jobId,
      boolean fromMobileDevice,
      boolean approved,
      boolean rejected,
      boolean reviewed,
      boolean accepted,
      String lastChangedById,
      String lastPreparedById,
      int revision,
      int shift,
      String tcLinkId,
      int tcOrder,
      String syncTimestamp,
      List<Quantity> costCodes,
      List<Resource> resources) {
    // The argument order must match TimeCardValue's constructor exactly; the compiler cannot catch
    // a swap between two String or two boolean parameters.
    super(id, approvedById, approvedDateTime, reviewedById, reviewedDateTime, acceptedById, acceptedDateTime,
        rejectedById, rejectedDateTime, rejectionNote, date, foremanId, jobId, fromMobileDevice, approved, rejected,
        reviewed, accepted, lastChangedById, lastPreparedById, revision, shift, tcLinkId, tcOrder, syncTimestamp,
        costCodes, resources);
  }

  /**
   * One instance can serve many write and read calls; its only mutable state is the lazily filled
   * adapter cache below.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TimeCard> {

    /**
     * Source of every delegate adapter; the nested list adapters get their Quantity and Resource
     * element adapters from whatever this instance has registered.
     */
    public final Gson gson;
    /**
     * A single cache shared by all seventeen String properties, in both write and read, so the
     * first String field handled performs the one lookup for all of them.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Kept separate from resourcesAdapter because the element types differ; each list type needs
     * its own adapter.
     */
    public volatile TypeAdapter<List<Quantity>> costCodesAdapter;
    public volatile TypeAdapter<List<Resource>> resourcesAdapter;

    /**
     * Does no lookups here; adapters are resolved on first use so that constructing the adapter
     * stays cheap.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * The unchecked warning comes from casting the wildcard adapter that Gson returns for a
     * parameterized List token.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter json, TimeCard object) throws IOException {
      // A null record becomes a bare JSON null instead of an empty object, which read turns back
      // into null.
      if (object == null) {
        json.nullValue();
        return;
      }
      // Emits all 27 keys in a fixed order; read does not rely on that order.
      json.beginObject();
      // JSON key names differ from the Java names in case, for example "ID" for getId, and read
      // matches them case-sensitively, so a renamed key here must change in read too.
      json.name("ID");
      // A null String is written as an explicit null; whether the key and null actually appear
      // depends on the JsonWriter's serializeNulls setting.
      if (object.getId() == null) {
        json.nullValue();
      } else {
        // The volatile field is copied into a local once, so the write below always uses a
        // non-null reference even if another thread is filling the field at the same time.
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          // Assigns the cache and the local together; two threads racing here only repeat the
          // lookup for the same type.
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getId());
      }
      json.name("ApprovedByID");
      if (object.getApprovedById() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getApprovedById());
      }
      json.name("ApprovedDateTime");
      if (object.getApprovedDateTime() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getApprovedDateTime());
      }
      json.name("ReviewedByID");
      if (object.getReviewedById() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getReviewedById());
      }
      json.name("ReviewedDateTime");
      if (object.getReviewedDateTime() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getReviewedDateTime());
      }
      json.name("AcceptedByID");
      if (object.getAcceptedById() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getAcceptedById());
      }
      json.name("AcceptedDateTime");
      if (object.getAcceptedDateTime() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getAcceptedDateTime());
      }
      json.name("RejectedByID");
      if (object.getRejectedById() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getRejectedById());
      }
      json.name("RejectedDateTime");
      if (object.getRejectedDateTime() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getRejectedDateTime());
      }
      json.name("RejectionNote");
      if (object.getRejectionNote() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getRejectionNote());
      }
      json.name("Date");
      if (object.getDate() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getDate());
      }
      json.name("ForemanID");
      if (object.getForemanId() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getForemanId());
      }
      json.name("JobID");
      if (object.getJobId() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getJobId());
      }
      // The five flags are primitives, so they have no null branch and always produce true or
      // false.
      json.name("IsFromMobileDevice");
      TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
      if (booleanTypeAdapter == null) {
        this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
      }
      // The primitive boolean is boxed to Boolean to fit the adapter's type.
      booleanTypeAdapter.write(json, object.isFromMobileDevice());
      json.name("IsApproved");
      // Reloads the cached field instead of reusing the local; it is already set here, so this
      // only costs a volatile read.
      booleanTypeAdapter = this.booleanAdapter;
      if (booleanTypeAdapter == null) {
        this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
      }
      booleanTypeAdapter.write(json, object.isApproved());
      json.name("IsRejected");
      booleanTypeAdapter = this.booleanAdapter;
      if (booleanTypeAdapter == null) {
        this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
      }
      booleanTypeAdapter.write(json, object.isRejected());
      json.name("IsReviewed");
      booleanTypeAdapter = this.booleanAdapter;
      if (booleanTypeAdapter == null) {
        this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
      }
      booleanTypeAdapter.write(json, object.isReviewed());
      json.name("IsAccepted");
      booleanTypeAdapter = this.booleanAdapter;
      if (booleanTypeAdapter == null) {
        this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
      }
      booleanTypeAdapter.write(json, object.isAccepted());
      json.name("LastChangedByID");
      if (object.getLastChangedById() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getLastChangedById());
      }
      json.name("LastPreparedByID");
      if (object.getLastPreparedById() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getLastPreparedById());
      }
      // Revision, Shift and TCOrder are primitive ints and are always written, so a card created
      // with 0 sends 0, not null.
      json.name("Revision");
      TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
      if (integerTypeAdapter == null) {
        this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
      }
      integerTypeAdapter.write(json, object.getRevision());
      json.name("Shift");
      integerTypeAdapter = this.integerAdapter;
      if (integerTypeAdapter == null) {
        this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
      }
      integerTypeAdapter.write(json, object.getShift());
      // TCLinkID sits between two Integer properties, so it goes back to the String cache and not
      // the Integer local.
      json.name("TCLinkID");
      if (object.getTcLinkId() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getTcLinkId());
      }
      json.name("TCOrder");
      integerTypeAdapter = this.integerAdapter;
      if (integerTypeAdapter == null) {
        this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
      }
      integerTypeAdapter.write(json, object.getTcOrder());
      json.name("SyncTimestamp");
      if (object.getSyncTimestamp() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getSyncTimestamp());
      }
      // A null list becomes JSON null, not an empty array; a non-empty list is written element by
      // element by Gson's adapter for the Quantity type.
      json.name("CostCodes");
      if (object.getCostCodes() == null) {
        json.nullValue();
      } else {
        TypeAdapter<List<Quantity>> listTypeAdapter = this.costCodesAdapter;
        if (listTypeAdapter == null) {
          // TypeToken.getParameterized yields a wildcard token, so the adapter must be cast to the
          // List of Quantity type; the cast is unchecked but matches the token built here.
          this.costCodesAdapter = listTypeAdapter = 
              (TypeAdapter<List<Quantity>>) gson.getAdapter(TypeToken.getParameterized(List.class, Quantity.class));
        }
        listTypeAdapter.write(json, object.getCostCodes());
      }
      // Resources are handled the same way as CostCodes, but with an adapter for List of Resource.
      json.name("Resources");
      if (object.getResources() == null) {
        json.nullValue();
      } else {
        TypeAdapter<List<Resource>> listTypeAdapter = this.resourcesAdapter;
        if (listTypeAdapter == null) {
          this.resourcesAdapter = listTypeAdapter = 
              (TypeAdapter<List<Resource>>) gson.getAdapter(TypeToken.getParameterized(List.class, Resource.class));
        }
        listTypeAdapter.write(json, object.getResources());
      }
      // Closes the object opened at the top; an exception from a delegate before this point leaves
      // the writer with an unfinished object.
      json.endObject();
    }

    /**
     * Returns null for a JSON null. For an object it returns a TimeCardData, and any key it does
     * not list is skipped.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final TimeCard read(JsonReader in) throws IOException {
      // Peeks first so a top-level null is consumed and returned as null before beginObject, which
      // would throw on a null token.
      JsonToken peek = in.peek();
      if (peek == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Every property starts at a default and keeps it when its key is missing or holds JSON
      // null.
      String id = null;
      String approvedById = null;
      String approvedDateTime = null;
      String reviewedById = null;
      String reviewedDateTime = null;
      String acceptedById = null;
      String acceptedDateTime = null;
      String rejectedById = null;
      String rejectedDateTime = null;
      String rejectionNote = null;
      String date = null;
      String foremanId = null;
      String jobId = null;
      // Missing or null flags end up false, the same as an explicit false, so absence cannot be
      // told apart afterwards.
      boolean fromMobileDevice = false;
      boolean approved = false;
      boolean rejected = false;
      boolean reviewed = false;
      boolean accepted = false;
      String lastChangedById = null;
      String lastPreparedById = null;
      // Missing or null integers end up 0, the same as an explicit 0.
      int revision = 0;
      int shift = 0;
      String tcLinkId = null;
      int tcOrder = 0;
      String syncTimestamp = null;
      // A missing CostCodes or Resources key leaves null here, not an empty list.
      List<Quantity> costCodes = null;
      List<Resource> resources = null;
      // Processes keys one at a time until the object closes; a repeated key is assigned again, so
      // its last value wins.
      while (in.hasNext()) {
        String name = in.nextName();
        // A JSON null leaves the field at its default.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Switching on the exact key text means "Id" or "jobId" fall through to the default case
        // and are dropped.
        switch (name) {
          // Example: the input {"ID":"7","IsApproved":true,"Shift":null,"Extra":1} yields id "7",
          // approved true, shift 0 because its null was skipped, and no trace of Extra.
          case "ID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            // The continue statements end each case, so none falls through to the skip in the
            // default case, which would consume the following value.
            id = stringTypeAdapter.read(in);
            continue;
          }
          case "ApprovedByID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            approvedById = stringTypeAdapter.read(in);
            continue;
          }
          case "ApprovedDateTime": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            approvedDateTime = stringTypeAdapter.read(in);
            continue;
          }
          case "ReviewedByID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            reviewedById = stringTypeAdapter.read(in);
            continue;
          }
          case "ReviewedDateTime": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            reviewedDateTime = stringTypeAdapter.read(in);
            continue;
          }
          case "AcceptedByID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            acceptedById = stringTypeAdapter.read(in);
            continue;
          }
          case "AcceptedDateTime": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            acceptedDateTime = stringTypeAdapter.read(in);
            continue;
          }
          case "RejectedByID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            rejectedById = stringTypeAdapter.read(in);
            continue;
          }
          case "RejectedDateTime": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            rejectedDateTime = stringTypeAdapter.read(in);
            continue;
          }
          case "RejectionNote": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            rejectionNote = stringTypeAdapter.read(in);
            continue;
          }
          case "Date": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            date = stringTypeAdapter.read(in);
            continue;
          }
          case "ForemanID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            foremanId = stringTypeAdapter.read(in);
            continue;
          }
          case "JobID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            jobId = stringTypeAdapter.read(in);
            continue;
          }
          case "IsFromMobileDevice": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            // Unboxing cannot hit null here because JSON nulls were skipped before the switch.
            fromMobileDevice = booleanTypeAdapter.read(in);
            continue;
          }
          case "IsApproved": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            approved = booleanTypeAdapter.read(in);
            continue;
          }
          case "IsRejected": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            rejected = booleanTypeAdapter.read(in);
            continue;
          }
          case "IsReviewed": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            reviewed = booleanTypeAdapter.read(in);
            continue;
          }
          case "IsAccepted": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            accepted = booleanTypeAdapter.read(in);
            continue;
          }
          case "LastChangedByID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            lastChangedById = stringTypeAdapter.read(in);
            continue;
          }
          case "LastPreparedByID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            lastPreparedById = stringTypeAdapter.read(in);
            continue;
          }
          case "Revision": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
              this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            // A value the Integer adapter cannot read as an int makes it throw, which ends the
            // whole record read.
            revision = integerTypeAdapter.read(in);
            continue;
          }
          case "Shift": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
              this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            shift = integerTypeAdapter.read(in);
            continue;
          }
          case "TCLinkID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            tcLinkId = stringTypeAdapter.read(in);
            continue;
          }
          case "TCOrder": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
              this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            tcOrder = integerTypeAdapter.read(in);
            continue;
          }
          case "SyncTimestamp": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            syncTimestamp = stringTypeAdapter.read(in);
            continue;
          }
          case "CostCodes": {
            TypeAdapter<List<Quantity>> listTypeAdapter = this.costCodesAdapter;
            if (listTypeAdapter == null) {
              this.costCodesAdapter = listTypeAdapter = 
                  (TypeAdapter<List<Quantity>>) gson.getAdapter(TypeToken.getParameterized(List.class, Quantity.class));
            }
            // The list adapter reads the whole array, including each Quantity element, in this one
            // call.
            costCodes = listTypeAdapter.read(in);
            continue;
          }
          case "Resources": {
            TypeAdapter<List<Resource>> listTypeAdapter = this.resourcesAdapter;
            if (listTypeAdapter == null) {
              this.resourcesAdapter = listTypeAdapter = 
                  (TypeAdapter<List<Resource>>) gson.getAdapter(TypeToken.getParameterized(List.class, Resource.class));
            }
            resources = listTypeAdapter.read(in);
            continue;
          }
          // Unknown keys have their value, however deeply nested, consumed, so extra keys added to
          // the JSON do not break parsing.
          default: {
            in.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader is positioned after this object for the caller,
      // for example the next element of an enclosing array.
      in.endObject();
      // Positional arguments again; their order must match TimeCardData's constructor, and a swap
      // of two Strings would go unnoticed.
      return new TimeCardData(
          id, approvedById, approvedDateTime, reviewedById, reviewedDateTime, acceptedById, acceptedDateTime, rejectedById, rejectedDateTime, rejectionNote, date, foremanId, jobId, fromMobileDevice, approved, rejected, reviewed, accepted, lastChangedById, lastPreparedById, revision, shift, tcLinkId, tcOrder, syncTimestamp, costCodes, resources);
    }

    /**
     * Produces the fixed text "TypeAdapter(TimeCard)", which identifies this adapter in logs or
     * error messages.
     */
    @Override
    public final String toString() {
      return "TypeAdapter(" + "TimeCard" + ")";
    }
  }

}
