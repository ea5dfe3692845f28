/*
 * Converts Company values to and from a JSON object of fourteen keys: twelve strings, a boolean
 * IsDeleted and a BusinessUnits array. write emits every key in a fixed order, starting with
 * "__type". read accepts keys in any order, skips unknown keys and null values, and builds an
 * AutoValue_Company. Three adapters are cached lazily from the injected Gson instance: one for
 * String, one for Boolean and one for List<BusinessUnit>. The list adapter's elements go through
 * whatever adapter that Gson instance resolves for BusinessUnit.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;

/**
 * Holds the fourteen fields in constructor order; read must match that order, not the JSON key
 * order, when it calls this constructor.
 */
public final class AutoValue_Company extends CompanyValue {
  public AutoValue_Company(
      String type,
      String address1,
      String address2,
      List<BusinessUnit> businessUnits,
      String city,
      String coName,
      String country,
      String createdDt,
      boolean isDeleted,
      String phone,
      String state,
      String updatedDt,
      String vendCode,
      String zip) {
    super(type, address1, address2, businessUnits, city, coName, country, createdDt, isDeleted, phone, state, updatedDt, vendCode, zip);
  }


  /**
   * Each cached adapter is normally fetched once, on the first write or read that reaches a field
   * of its type, and is then reused across calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Company> {
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Kept apart from stringAdapter. It is resolved from a List type that carries BusinessUnit as
     * its element, and write and read both perform that same lookup.
     */
    public volatile TypeAdapter<List<BusinessUnit>> listAdapter;
    public volatile TypeAdapter<Boolean> bOOLEANAdapter;
    public final com.google.gson.Gson gson;
    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Company object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Paired with endObject below; between them, each name is followed by exactly one value,
      // which JsonWriter requires.
      jsonWriter.beginObject();
      // Written first. "__type" maps to the type field and is handled like any other string, so
      // its value does not choose which class is built.
      jsonWriter.name("__type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("Address1");
      if (object.getAddress1() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
        }
        stringAdapter1.write(jsonWriter, object.getAddress1());
      }
      jsonWriter.name("Address2");
      if (object.getAddress2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
        }
        stringAdapter2.write(jsonWriter, object.getAddress2());
      }
      // A null list is written as a JSON null, while an empty list goes through the list adapter
      // and comes out as [].
      jsonWriter.name("BusinessUnits");
      if (object.getBusinessUnits() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<BusinessUnit>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          // The cast is unchecked because getAdapter returns an adapter typed only by the token's
          // raw type, while the parameterized token keeps BusinessUnit as the element type.
          this.listAdapter = listAdapter = (TypeAdapter<List<BusinessUnit>>) gson.getAdapter(TypeToken.getParameterized(List.class, BusinessUnit.class));;
        }
        listAdapter.write(jsonWriter, object.getBusinessUnits());
      }
      jsonWriter.name("City");
      if (object.getCity() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
        if (stringAdapter3 == null) {
          this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
        }
        stringAdapter3.write(jsonWriter, object.getCity());
      }
      jsonWriter.name("CoName");
      if (object.getCoName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
        if (stringAdapter4 == null) {
          this.stringAdapter = stringAdapter4 = gson.getAdapter(String.class);
        }
        stringAdapter4.write(jsonWriter, object.getCoName());
      }
      jsonWriter.name("Country");
      if (object.getCountry() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
        if (stringAdapter5 == null) {
          this.stringAdapter = stringAdapter5 = gson.getAdapter(String.class);
        }
        stringAdapter5.write(jsonWriter, object.getCountry());
      }
      jsonWriter.name("CreatedDt");
      if (object.getCreatedDt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter6 = this.stringAdapter;
        if (stringAdapter6 == null) {
          this.stringAdapter = stringAdapter6 = gson.getAdapter(String.class);
        }
        stringAdapter6.write(jsonWriter, object.getCreatedDt());
      }
      // IsDeleted has no null branch; the value from isDeleted() is handed directly to the Boolean
      // adapter and written as true or false.
      jsonWriter.name("IsDeleted");
      TypeAdapter<Boolean> bOOLEANAdapter = this.bOOLEANAdapter;
      if (bOOLEANAdapter == null) {
        this.bOOLEANAdapter = bOOLEANAdapter = gson.getAdapter(Boolean.class);;
      }
      bOOLEANAdapter.write(jsonWriter, object.isDeleted());
      jsonWriter.name("Phone");
      if (object.getPhone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter7 = this.stringAdapter;
        if (stringAdapter7 == null) {
          this.stringAdapter = stringAdapter7 = gson.getAdapter(String.class);
        }
        stringAdapter7.write(jsonWriter, object.getPhone());
      }
      jsonWriter.name("State");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter8 = this.stringAdapter;
        if (stringAdapter8 == null) {
          this.stringAdapter = stringAdapter8 = gson.getAdapter(String.class);
        }
        stringAdapter8.write(jsonWriter, object.getState());
      }
      jsonWriter.name("UpdatedDt");
      if (object.getUpdatedDt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter9 = this.stringAdapter;
        if (stringAdapter9 == null) {
          this.stringAdapter = stringAdapter9 = gson.getAdapter(String.class);
        }
        stringAdapter9.write(jsonWriter, object.getUpdatedDt());
      }
      jsonWriter.name("VendCode");
      if (object.getVendCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter10 = this.stringAdapter;
        if (stringAdapter10 == null) {
          this.stringAdapter = stringAdapter10 = gson.getAdapter(String.class);
        }
        stringAdapter10.write(jsonWriter, object.getVendCode());
      }
      jsonWriter.name("Zip");
      if (object.getZip() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter11 = this.stringAdapter;
        if (stringAdapter11 == null) {
          this.stringAdapter = stringAdapter11 = gson.getAdapter(String.class);
        }
        stringAdapter11.write(jsonWriter, object.getZip());
      }
      // The statement order above fixes the output key order; it does not depend on the order the
      // keys arrived in when the object was read.
      jsonWriter.endObject();
    }

    /**
     * Returns a fixed label naming the adapted type, not any field values.
     */
    public String toString() {
      return "TypeAdapter(" + "Company" + ")";
    }

    @Override
    public Company read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns null before any object token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = null;
      String address1 = null;
      String address2 = null;
      // Stays null unless a non-null BusinessUnits value is read, so callers see null, not an
      // empty list, when the key is absent.
      List<BusinessUnit> businessUnits = null;
      String city = null;
      String coName = null;
      String country = null;
      String createdDt = null;
      // Defaults to false for a missing or null IsDeleted key.
      boolean isDeleted = false;
      String phone = null;
      String state = null;
      // vendCode is declared before updatedDt, the reverse of the constructor's order. The
      // constructor call below passes both by name in their correct positions, so the declaration
      // order here has no effect.
      String vendCode = null;
      String updatedDt = null;
      String zip = null;
      // Duplicate keys are not rejected: a later occurrence overwrites the earlier value, so two
      // "City" entries leave the second.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here keeps each local at its initial value and moves the reader past the
        // null token before the next key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "__type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "Address1": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
            }
            address1 = stringAdapter1.read(jsonReader);
            break;
          }
          case "Address2": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
            }
            address2 = stringAdapter2.read(jsonReader);
            break;
          }
          // Each array element is read through the adapter this Gson instance resolves for
          // BusinessUnit, so the handling of an element's unknown or null keys follows that
          // adapter's rules, not this method's.
          case "BusinessUnits": {
            TypeAdapter<List<BusinessUnit>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter = listAdapter = (TypeAdapter<List<BusinessUnit>>) gson.getAdapter(TypeToken.getParameterized(List.class, BusinessUnit.class));;
            }
            businessUnits = listAdapter.read(jsonReader);
            break;
          }
          case "City": {
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
            }
            city = stringAdapter3.read(jsonReader);
            break;
          }
          case "CoName": {
            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
            if (stringAdapter4 == null) {
              this.stringAdapter = stringAdapter4 = gson.getAdapter(String.class);
            }
            coName = stringAdapter4.read(jsonReader);
            break;
          }
          case "Country": {
            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
            if (stringAdapter5 == null) {
              this.stringAdapter = stringAdapter5 = gson.getAdapter(String.class);
            }
            country = stringAdapter5.read(jsonReader);
            break;
          }
          case "CreatedDt": {
            TypeAdapter<String> stringAdapter6 = this.stringAdapter;
            if (stringAdapter6 == null) {
              this.stringAdapter = stringAdapter6 = gson.getAdapter(String.class);
            }
            createdDt = stringAdapter6.read(jsonReader);
            break;
          }
          // The Boolean read here is unboxed into the primitive; it is never null because JSON
          // nulls were already skipped.
          case "IsDeleted": {
            TypeAdapter<Boolean> bOOLEANAdapter = this.bOOLEANAdapter;
            if (bOOLEANAdapter == null) {
              this.bOOLEANAdapter = bOOLEANAdapter = gson.getAdapter(Boolean.class);;
            }
            isDeleted = bOOLEANAdapter.read(jsonReader);
            break;
          }
          case "Phone": {
            TypeAdapter<String> stringAdapter7 = this.stringAdapter;
            if (stringAdapter7 == null) {
              this.stringAdapter = stringAdapter7 = gson.getAdapter(String.class);
            }
            phone = stringAdapter7.read(jsonReader);
            break;
          }
          case "State": {
            TypeAdapter<String> stringAdapter8 = this.stringAdapter;
            if (stringAdapter8 == null) {
              this.stringAdapter = stringAdapter8 = gson.getAdapter(String.class);
            }
            state = stringAdapter8.read(jsonReader);
            break;
          }
          case "UpdatedDt": {
            TypeAdapter<String> stringAdapter9 = this.stringAdapter;
            if (stringAdapter9 == null) {
              this.stringAdapter = stringAdapter9 = gson.getAdapter(String.class);
            }
            updatedDt = stringAdapter9.read(jsonReader);
            break;
          }
          case "VendCode": {
            TypeAdapter<String> stringAdapter10 = this.stringAdapter;
            if (stringAdapter10 == null) {
              this.stringAdapter = stringAdapter10 = gson.getAdapter(String.class);
            }
            vendCode = stringAdapter10.read(jsonReader);
            break;
          }
          case "Zip": {
            TypeAdapter<String> stringAdapter11 = this.stringAdapter;
            if (stringAdapter11 == null) {
              this.stringAdapter = stringAdapter11 = gson.getAdapter(String.class);
            }
            zip = stringAdapter11.read(jsonReader);
            break;
          }
          // An unrecognized key is skipped together with its whole value, so a nested object or
          // array under an unknown key does not derail the loop.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject succeeds only once hasNext is false, so every key, skipped ones included, has
      // been consumed by this point.
      jsonReader.endObject();
      // The arguments are positional and twelve of them are Strings, so swapping two string
      // arguments would compile and silently mix fields. For example, an empty object {} yields
      // null strings, a null businessUnits and isDeleted false.
      return new AutoValue_Company(type, address1, address2, businessUnits, city, coName, country, createdDt, isDeleted, phone, state, updatedDt, vendCode, zip);
    }
  }

}
