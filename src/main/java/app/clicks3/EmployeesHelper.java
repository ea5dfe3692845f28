/*
 * Two small static helpers: one reads the employees list from a Bundle, and one builds a
 * NamedParameterSpec from a name.
 */
package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;
import java.security.spec.NamedParameterSpec;
import java.util.ArrayList;

public final class EmployeesHelper {
  public static Serializable getEmployees(Bundle source) {
    // The ArrayList class filter makes a stored value of any other type come back as null, just as
    // a missing key does.
    return (Serializable) source.getSerializable("employees", ArrayList.class);
  }

  public static NamedParameterSpec newNamedParameterSpec(String name) {
    return new NamedParameterSpec(name);
  }
}
