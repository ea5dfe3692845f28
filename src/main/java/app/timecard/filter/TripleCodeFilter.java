/*
 * Validation rule built from a TimeCardWarning carrying three value lists: codes to match, amount
 * category labels, and excluding parent codes. For each cost detail with a nonzero quantity,
 * filterEntries checks four of its text fields against the codes and checks the listed categories
 * for a positive amount. When both checks pass, it reports a quantity error with the rule's
 * warning, unless some resource under the detail's cost code has an excluded parent guid. equals
 * compares all three sets.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TripleCodeFilter extends RuleBase {
   public final Set<String> codes;
   public final Set<String> amountFields;
   public final Set<String> excludedCodes;

   public TripleCodeFilter(TimeCardWarning warning) {
      super(warning);
      List components = warning.getComponentList();
      // A null list or fewer than three components leaves all three sets empty. With no codes
      // nothing can match, so filterEntries reports nothing. Components past the third are
      // ignored.
      if (components != null && components.size() >= 3) {
         // A component whose values are null makes the HashSet constructor throw
         // NullPointerException.
         this.codes = new HashSet(((TimeCardWarning.WarningComponent)components.get(0)).getValues());
         this.amountFields = new HashSet(((TimeCardWarning.WarningComponent)components.get(1)).getValues());
         this.excludedCodes = new HashSet(((TimeCardWarning.WarningComponent)components.get(2)).getValues());
      } else {
         this.codes = Collections.emptySet();
         this.amountFields = Collections.emptySet();
         this.excludedCodes = Collections.emptySet();
      }

   }

   // Flags entries with a quantity that match one of the codes, carry a positive amount
   // in one of the listed categories and have no resource with an excluded parent code.
   @Override
   public ValidationResultSet filterEntries(TimeCardEntryMap entryMap) {
      ValidationResultSet results = ValidationResults.empty();
      Iterator entryIterator = entryMap.timeCardQuantities.iterator();

      while(entryIterator.hasNext()) {
         CostDetail detail = (CostDetail)entryIterator.next();
         // Null and zero quantities are skipped; negative quantities are still checked.
         if (detail.getQuantity() != null && detail.getQuantity() != 0.0D) {
            boolean noCodeMatch;
            // A code matches when filter1, the private note, the inspector note or the parent guid
            // equals any of the codes.
            if (Collections.disjoint(this.codes, Arrays.asList(detail.getFilter1(), detail.getPrivateNote(), detail.getInspectorNote(), detail.getParentGuid()))) {
               noCodeMatch = true;
            } else {
               noCodeMatch = false;
            }

            // The keys are the exact labels looked up from amountFields. A listed field that is
            // not one of these seven keys gets null and counts as no amount.
            HashMap amounts = new HashMap();
            amounts.put("Labor", detail.getToDate());
            amounts.put("Equipment", detail.getBudget());
            amounts.put("Materials", detail.getTotalLaborCost());
            amounts.put("Supplies", detail.getTotalMiscCost1());
            amounts.put("Misc 1", detail.getTotalEquipmentCost());
            amounts.put("Misc 2", detail.getTotalMaterialCost());
            amounts.put("Misc 3", detail.getTotalSuppliesCost());
            Iterator fieldIterator = this.amountFields.iterator();

            // The scan stops at the first listed category whose value is non-null and above zero.
            boolean hasAmount = false;
            while(fieldIterator.hasNext()) {
               Double amount = (Double)amounts.get((String)fieldIterator.next());
               if (amount != null && amount > 0.0D) {
                  hasAmount = true;
                  break;
               }
            }

            // Example with codes {X}, amountFields {Labor} and excluded {E}: a detail with
            // quantity 2, filter1 X and getToDate() 5 whose resources have parents {P} is flagged.
            // With parents {P, E} it is not flagged, and with getToDate() 0 it is not flagged
            // either.
            if (!noCodeMatch && hasAmount) {
               ArrayList resources = entryMap.filterByResourceId(detail.getCostCodeId());
               HashSet parentGuids = new HashSet();
               Iterator resourceIterator = resources.iterator();

               while(resourceIterator.hasNext()) {
                  TimeCardEntryList resource = (TimeCardEntryList)resourceIterator.next();
                  parentGuids.add(resource.parentGuid());
               }

               // When excludedCodes is empty this is true, so a code match plus an amount is
               // enough to flag the detail.
               boolean noExcludedCode = Collections.disjoint(this.excludedCodes, parentGuids);
               if (noExcludedCode) {
                  results.addQuantityError(detail, this.warning);
               }
            }
         }
      }

      return results;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if (other instanceof TripleCodeFilter) {
         if (this.codes.equals(((TripleCodeFilter)other).codes)) {
            if (this.amountFields.equals(((TripleCodeFilter)other).amountFields)) {
               if (this.excludedCodes.equals(((TripleCodeFilter)other).excludedCodes)) {
                  result = true;
               }
            }
         }
      }

      return result;
   }
}
