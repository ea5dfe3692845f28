/*
 * Value-style warning that holds its eight fields as public finals and answers TimeCardWarning's
 * getters from them. The constructor rejects a null GUID or description, so equals and hashCode
 * call methods on those two without checks. The component list may be null and takes a null branch
 * in both. equals accepts any TimeCardWarning and compares through its getters.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class TimeCardWarningValue extends TimeCardWarning {
    public final String warningGuid;
public final String description;
public final boolean hardStop;
public final int itemNumber;
public final int reviewItemType;
public final boolean custom;
public final int customWarningNumber;
public final List<WarningComponent> componentList;

public TimeCardWarningValue(String warningGuid, String description, boolean isHardStop, int itemNumber, int reviewItemType, boolean isCustom, int customWarningNumber, List<WarningComponent> componentList) {
// Checks run in order: a null GUID throws before the description is looked at, and each throws
// NullPointerException naming its field.
if (warningGuid == null)
{
throw new NullPointerException("Null warningGuid");
}
else
{
this.warningGuid = warningGuid;
if (description == null)
{
throw new NullPointerException("Null description");
}
else
{
this.description = description;
hardStop = isHardStop;
this.itemNumber = itemNumber;
this.reviewItemType = reviewItemType;
custom = isCustom;
this.customWarningNumber = customWarningNumber;
this.componentList = componentList;
return;
}
}
}

@Override
@SerializedName("WarningID")
public final String getWarningId()
{
return warningGuid;
}

@Override
@SerializedName("Description")
public final String getDescription()
{
return description;
}

@Override
@SerializedName("IsHardStop")
public final boolean isHardStop()
{
return hardStop;
}

@Override
@SerializedName("Item")
public final int getItem()
{
return itemNumber;
}

@Override
@SerializedName("ReviewItemType")
public final int getReviewItemType()
{
return reviewItemType;
}

@Override
@SerializedName("IsCustomized")
public final boolean isCustomized()
{
return custom;
}

@Override
@SerializedName("TypeOfCheck")
public final int getTypeOfCheck()
{
// The getter and its JSON key, TypeOfCheck, differ in name from the customWarningNumber field they
// return.
return customWarningNumber;
}

@Override
@SerializedName("ComponentList")
public final List<WarningComponent> getComponentList()
{
return componentList;
}

@Override
public final String toString()
{
StringBuilder s2 = new StringBuilder();
s2.append("TimeCardWarning");
s2.append("{");
s2.append("warningGuid=");
s2.append(warningGuid);
s2.append(", ");
s2.append("description=");
s2.append(description);
s2.append(", ");
s2.append("isHardStop=");
s2.append(hardStop);
s2.append(", ");
s2.append("itemNumber=");
s2.append(itemNumber);
s2.append(", ");
s2.append("reviewItemType=");
s2.append(reviewItemType);
s2.append(", ");
s2.append("isCustom=");
s2.append(custom);
s2.append(", ");
s2.append("customWarningNumber=");
s2.append(customWarningNumber);
s2.append(", ");
s2.append("componentList=");
s2.append(componentList);
s2.append("}");
return s2.toString();
}

@Override
public final boolean equals(Object o)
{
    if (o == this)
    {
        return true;
    }
    // Matching on the TimeCardWarning type rather than this class lets a warning built elsewhere
    // compare equal when every getter agrees.
    if (o instanceof TimeCardWarning)
    {
        TimeCardWarning timeCardWarning = (TimeCardWarning) o;
        if (warningGuid.equals(timeCardWarning.getWarningId())
                && description.equals(timeCardWarning.getDescription())
                && hardStop == timeCardWarning.isHardStop()
                && itemNumber == timeCardWarning.getItem()
                && reviewItemType == timeCardWarning.getReviewItemType()
                && custom == timeCardWarning.isCustomized()
                && customWarningNumber == timeCardWarning.getTypeOfCheck())
        {
            // Two null lists are equal; a null list never equals a non-null one.
            return componentList == null
                    ? timeCardWarning.getComponentList() == null
                    : componentList.equals(timeCardWarning.getComponentList());
        }
    }
    return false;
}

@Override
public final int hashCode()
{
    // Each field is folded in by XOR then multiplied by 1000003, starting from the GUID. Booleans
    // contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    int hash = (((((((warningGuid.hashCode() ^ 1000003) * 1000003 ^ description.hashCode()) * 1000003
            ^ (hardStop ? 1231 : 1237)) * 1000003 ^ itemNumber) * 1000003 ^ reviewItemType) * 1000003
            ^ (custom ? 1231 : 1237)) * 1000003 ^ customWarningNumber) * 1000003;
    // The list hash, or 0 when null, is XORed in last, so two instances of this class that are
    // equal under equals hash alike.
    return (componentList == null ? 0 : componentList.hashCode()) ^ hash;
}
}
