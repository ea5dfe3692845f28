/*
 * Validation rule built from a TimeCardWarning carrying two value lists: parent codes that trigger
 * the rule and parent codes that cancel it. filterEntries walks each cost detail in the entry map
 * and gathers the resources for its cost code. It reports a quantity error with the rule's warning
 * when some resource's parent guid is required and none is excluded. equals compares only the two
 * code sets.
 */
package app.timecard.filter;

import app.timecard.CostDetail;
import app.timecard.TimeCardEntryList;
import app.timecard.TimeCardEntryMap;

import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CodeFilter extends RuleBase {
   public final Set<String> requiredCodes;
   public final Set<String> excludedCodes;

   public CodeFilter(TimeCardWarning warning) {
      super(warning);
      List components = warning.getComponentList();
      // A null list or fewer than two components leaves both sets empty, and with no required
      // codes filterEntries reports nothing. Components past the second are ignored, and duplicate
      // values collapse into one.
      if (components != null && components.size() >= 2) {
         // A component whose values are null makes the HashSet constructor throw
         // NullPointerException.
         this.requiredCodes = new HashSet(((TimeCardWarning.WarningComponent)components.get(0)).getValues());
         this.excludedCodes = new HashSet(((TimeCardWarning.WarningComponent)components.get(1)).getValues());
      } else {
         this.requiredCodes = Collections.emptySet();
         this.excludedCodes = Collections.emptySet();
      }

   }

   // Flags entries that have a resource with a required parent code but none with an excluded one.
   @Override
   public ValidationResultSet filterEntries(TimeCardEntryMap entryMap) {
      ValidationResultSet results = ValidationResults.empty();
      Iterator entryIterator = entryMap.timeCardQuantities.iterator();

      while(entryIterator.hasNext()) {
         CostDetail detail = (CostDetail)entryIterator.next();
         // Resources are looked up by the detail's cost code id.
         ArrayList resources = entryMap.filterByResourceId(detail.getCostCodeId());
         Iterator resourceIterator = resources.iterator();

         boolean hasExcluded = false;
         boolean hasRequired = false;

         while(resourceIterator.hasNext()) {
            TimeCardEntryList resource = (TimeCardEntryList)resourceIterator.next();
            if (this.requiredCodes.contains(resource.parentGuid())) {
               hasRequired = true;
            }
         }

         // The excluded scan runs only after a required parent is found. Example with required {A}
         // and excluded {B}: parents [A, C] are flagged, [A, B] are not, and [C] are not.
         if (hasRequired) {
            resourceIterator = resources.iterator();

            while(resourceIterator.hasNext()) {
               TimeCardEntryList resource = (TimeCardEntryList)resourceIterator.next();
               if (this.excludedCodes.contains(resource.parentGuid())) {
                  hasExcluded = true;
               }
            }

            if (!hasExcluded) {
               // Errors are added in the iteration order of timeCardQuantities.
               results.addQuantityError(detail, this.warning);
            }
         }
      }

      return results;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if (other instanceof CodeFilter) {
         if (this.requiredCodes.equals(((CodeFilter)other).requiredCodes)) {
            if (this.excludedCodes.equals(((CodeFilter)other).excludedCodes)) {
               result = true;
            }
         }
      }

      return result;
   }
}
