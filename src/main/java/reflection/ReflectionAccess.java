/*
 * Turns off Java access checks on the JVM members behind a callable, and reports whether a
 * property's members are already open. makeAccessible picks a branch by the callable's runtime
 * type. For each member that AccessibleLookup finds, it calls setAccessible(true), and it skips
 * null lookup results. isAllAccessible reads the same kinds of members through the same lookups
 * without changing them.
 */
package reflection;

import ej.c_2;
import ej.g_2;
import ej.h_2;
import ej.m;
import hj.f_2;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;

import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.UtilKt;

public final class ReflectionAccess {
    public static final void makeAccessible(c_2 callable) {
        Member defaultMember;
        Member callerMember;
        Object constructor;
        f_2 caller;
        f_2 defaultCaller;
        // Tested before m because this branch also opens the setter, so an h_2 that is also an m
        // must not fall into the m branch below.
        if (callable instanceof h_2) {
            m property = (m) callable;
            AccessibleObject propertyObject = AccessibleLookup.forProperty(property);
            if (propertyObject != null) {
                propertyObject.setAccessible(true);
            }
            AccessibleObject getterObject = AccessibleLookup.forFunction(property.getGetter());
            if (getterObject != null) {
                getterObject.setAccessible(true);
            }
            AccessibleObject setterObject = AccessibleLookup.forFunction(((h_2) callable).getSetter());
            if (setterObject != null) {
                setterObject.setAccessible(true);
            }
        } else if (callable instanceof m) {
            m property = (m) callable;
            AccessibleObject propertyObject = AccessibleLookup.forProperty(property);
            if (propertyObject != null) {
                propertyObject.setAccessible(true);
            }
            AccessibleObject getterObject = AccessibleLookup.forFunction(property.getGetter());
            if (getterObject != null) {
                getterObject.setAccessible(true);
            }
        } else if (callable instanceof m.b_2) {
            AccessibleObject propertyObject = AccessibleLookup.forProperty(((m.b_2) callable).getProperty());
            if (propertyObject != null) {
                propertyObject.setAccessible(true);
            }
            AccessibleObject getterObject = AccessibleLookup.forFunction((g_2) callable);
            if (getterObject != null) {
                getterObject.setAccessible(true);
            }
        } else if (callable instanceof h_2.a_2) {
            AccessibleObject propertyObject = AccessibleLookup.forProperty(((h_2.a_2) callable).getProperty());
            if (propertyObject != null) {
                propertyObject.setAccessible(true);
            }
            AccessibleObject setterObject = AccessibleLookup.forFunction((g_2) callable);
            if (setterObject != null) {
                setterObject.setAccessible(true);
            }
        } else if (callable instanceof g_2) {
            AccessibleObject functionObject = AccessibleLookup.forFunction((g_2) callable);
            if (functionObject != null) {
                functionObject.setAccessible(true);
            }
            KCallableImpl callableImpl = UtilKt.asKCallableImpl(callable);
            AccessibleObject accessibleObject = null;
            // A null KCallableImpl or a null default caller leaves defaultMember null, which the
            // instanceof check below rejects, so nothing is opened for it.
            if (callableImpl == null || (defaultCaller = callableImpl.getDefaultCaller()) == null) {
                defaultMember = null;
            } else {
                defaultMember = defaultCaller.b();
            }
            if (defaultMember instanceof AccessibleObject) {
                accessibleObject = (AccessibleObject) defaultMember;
            }
            if (accessibleObject != null) {
                accessibleObject.setAccessible(true);
            }
            KCallableImpl functionImpl = UtilKt.asKCallableImpl((g_2) callable);
            if (functionImpl == null || (caller = functionImpl.getCaller()) == null) {
                callerMember = null;
            } else {
                callerMember = caller.b();
            }
            // Only a Constructor from the caller is opened here; a method or field member that the
            // caller returns is left unchanged by this step.
            if (callerMember instanceof Constructor) {
                constructor = callerMember;
            } else {
                constructor = null;
            }
            if (constructor != null) {
                ((Constructor) constructor).setAccessible(true);
                return;
            }
            return;
        } else {
            // Any other callable type is rejected rather than skipped, and the message names both
            // the value and its class.
            throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.getClass() + ")");
        }
    }

    // True unless a known backing member of the property is not accessible.
    public static final boolean isAllAccessible(KPropertyImpl kPropertyImpl) {
        // A lookup that returns null counts as accessible, and the first found member whose
        // isAccessible() is false gives false. Example: an open field, a null getter lookup and a
        // found but closed setter give false at the setter check.
        if (kPropertyImpl instanceof h_2) {
            AccessibleObject propertyObject = AccessibleLookup.forProperty(kPropertyImpl);
            if (propertyObject != null ? !propertyObject.isAccessible() : false) {
                return false;
            }
            AccessibleObject getterObject = AccessibleLookup.forFunction(kPropertyImpl.getGetter());
            if (getterObject != null ? !getterObject.isAccessible() : false) {
                return false;
            }
            AccessibleObject setterObject = AccessibleLookup.forFunction(((h_2) kPropertyImpl).getSetter());
            if (!(setterObject != null ? !setterObject.isAccessible() : false)) {
                return true;
            }
            return false;
        }
        // Not an h_2, so only the field and the getter are checked and no setter is examined.
        AccessibleObject propertyObject = AccessibleLookup.forProperty(kPropertyImpl);
        if (propertyObject != null ? !propertyObject.isAccessible() : false) {
            return false;
        }
        AccessibleObject getterObject = AccessibleLookup.forFunction(kPropertyImpl.getGetter());
        if (!(getterObject != null ? !getterObject.isAccessible() : false)) {
            return true;
        }
        return false;
    }
}
