/*
 * Gson maps a job cost summary reply onto a list of rows, one per cost code, each holding budget,
 * actual and expected figures per cost category plus quantities, hours and unit rates. The rows
 * have no constructor or setters, so Gson sets their private fields by reflection from the
 * SerializedName keys and callers can only read them through getters. The row list arrives through
 * the inherited data field.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Binding T to a List of rows lets Gson resolve the element type of the inherited data field from
 * this class's generic superclass.
 */
public final class JobCostSummaryResponse extends ApiResponse<List<JobCostSummaryResponse.JobCostRow>> {

    /**
     * Read-only row; any key absent from the JSON leaves its field at the Java default, 0.0 for
     * numbers and null for the three strings.
     */
    public static final class JobCostRow {

        /**
         * Most cost categories appear as Budget, Actual and Expected triples; the material triple
         * is split, with its budget and actual keys declared at the end of the field list. Gson
         * matches by key, so field order does not matter.
         */
        @SerializedName("ExpectedMaterialCost")
        private double expectedMaterialCost;

        @SerializedName("BudgetSubcontractorCost")
        private double budgetSubcontractorCost;

        @SerializedName("ActualSubcontractorCost")
        private double actualSubcontractorCost;

        @SerializedName("ExpectedSubcontractorCost")
        private double expectedSubcontractorCost;

        @SerializedName("BudgetSuppliesCost")
        private double budgetSuppliesCost;

        @SerializedName("ActualSuppliesCost")
        private double actualSuppliesCost;

        @SerializedName("ExpectedSuppliesCost")
        private double expectedSuppliesCost;

        /**
         * Each numbered miscellaneous category maps to its own three keys.
         */
        @SerializedName("BudgetMiscCost1")
        private double budgetMiscCost1;

        @SerializedName("ActualMiscCost1")
        private double actualMiscCost1;

        @SerializedName("ExpectedMiscCost1")
        private double expectedMiscCost1;

        @SerializedName("BudgetMiscCost2")
        private double budgetMiscCost2;

        @SerializedName("ActualMiscCost2")
        private double actualMiscCost2;

        @SerializedName("ExpectedMiscCost2")
        private double expectedMiscCost2;

        @SerializedName("BudgetMiscCost3")
        private double budgetMiscCost3;

        @SerializedName("ActualMiscCost3")
        private double actualMiscCost3;

        @SerializedName("ExpectedMiscCost3")
        private double expectedMiscCost3;

        /**
         * Productivity rates come only as budget and actual values, with no expected key.
         */
        @SerializedName("BudgetUnitsPerLaborHour")
        private double budgetUnitsPerLaborHour;

        @SerializedName("ActualUnitsPerLaborHour")
        private double actualUnitsPerLaborHour;

        /**
         * The code, the description and the unit label may be null when the reply omits them.
         */
        @SerializedName("Code")
        private String code;

        @SerializedName("Description")
        private String description;

        @SerializedName("UnitOfMeasure")
        private String unitOfMeasure;

        /**
         * Stored as sent, with no scaling or range check, so whether it runs from 0 to 1 or from 0
         * to 100 depends on the server.
         */
        @SerializedName("QuantityPercentComplete")
        private double quantityPercentComplete;

        /**
         * Budget and actual quantity only; quantityPercentComplete is a separate value from the
         * reply, not computed from these two.
         */
        @SerializedName("BudgetQuantity")
        private double budgetQuantity;

        @SerializedName("ActualQuantity")
        private double actualQuantity;

        /**
         * Row totals are taken directly from the reply, not computed here from the category
         * fields.
         */
        @SerializedName("BudgetTotal")
        private double budgetTotal;

        @SerializedName("ActualTotal")
        private double actualTotal;

        @SerializedName("ExpectedTotal")
        private double expectedTotal;

        /**
         * Only a budget cost per unit is read; there is no actual or expected unit cost.
         */
        @SerializedName("BudgetCostPerUnit")
        private double budgetCostPerUnit;

        /**
         * Labor hours and cost, and equipment hours and cost, each form full triples.
         */
        @SerializedName("BudgetLaborHours")
        private double budgetLaborHours;

        @SerializedName("ActualLaborHours")
        private double actualLaborHours;

        @SerializedName("ExpectedLaborHours")
        private double expectedLaborHours;

        @SerializedName("BudgetLaborCost")
        private double budgetLaborCost;

        @SerializedName("ActualLaborCost")
        private double actualLaborCost;

        @SerializedName("ExpectedLaborCost")
        private double expectedLaborCost;

        /**
         * Labor equipment cost has budget and expected keys but no actual key.
         */
        @SerializedName("BudgetLaborEquipmentCost")
        private double budgetLaborEquipmentCost;

        @SerializedName("ExpectedLaborEquipmentCost")
        private double expectedLaborEquipmentCost;

        @SerializedName("BudgetEquipmentHours")
        private double budgetEquipmentHours;

        @SerializedName("ActualEquipmentHours")
        private double actualEquipmentHours;

        @SerializedName("ExpectedEquipmentHours")
        private double expectedEquipmentHours;

        @SerializedName("BudgetEquipmentCost")
        private double budgetEquipmentCost;

        @SerializedName("ActualEquipmentCost")
        private double actualEquipmentCost;

        @SerializedName("ExpectedEquipmentCost")
        private double expectedEquipmentCost;

        @SerializedName("BudgetMaterialCost")
        private double budgetMaterialCost;

        @SerializedName("ActualMaterialCost")
        private double actualMaterialCost;

        /**
         * Getters return the stored primitives unchanged; no defaulting or conversion happens
         * here.
         */
        public double getBudgetUnitsPerLaborHour() {
            return budgetUnitsPerLaborHour;
        }

        public double getExpectedEquipmentCost() {
            return expectedEquipmentCost;
        }

        public double getExpectedEquipmentHours() {
            return expectedEquipmentHours;
        }

        public double getExpectedLaborCost() {
            return expectedLaborCost;
        }

        public double getExpectedLaborHours() {
            return expectedLaborHours;
        }

        public double getExpectedMaterialCost() {
            return expectedMaterialCost;
        }

        public double getExpectedMiscCost1() {
            return expectedMiscCost1;
        }

        public double getExpectedMiscCost2() {
            return expectedMiscCost2;
        }

        public double getExpectedMiscCost3() {
            return expectedMiscCost3;
        }

        public double getExpectedSubcontractorCost() {
            return expectedSubcontractorCost;
        }

        public double getExpectedSuppliesCost() {
            return expectedSuppliesCost;
        }

        public double getExpectedTotal() {
            return expectedTotal;
        }

        public double getQuantityPercentComplete() {
            return quantityPercentComplete;
        }

        /**
         * May be null when UnitOfMeasure is omitted.
         */
        public String getUnitOfMeasure() {
            return unitOfMeasure;
        }

        public double getActualEquipmentCost() {
            return actualEquipmentCost;
        }

        public double getActualEquipmentHours() {
            return actualEquipmentHours;
        }

        public double getActualLaborCost() {
            return actualLaborCost;
        }

        public double getActualLaborHours() {
            return actualLaborHours;
        }

        public double getActualMaterialCost() {
            return actualMaterialCost;
        }

        public double getActualMiscCost1() {
            return actualMiscCost1;
        }

        public double getActualMiscCost2() {
            return actualMiscCost2;
        }

        public double getActualMiscCost3() {
            return actualMiscCost3;
        }

        public double getActualQuantity() {
            return actualQuantity;
        }

        public double getActualSubcontractorCost() {
            return actualSubcontractorCost;
        }

        public double getActualSuppliesCost() {
            return actualSuppliesCost;
        }

        public double getActualTotal() {
            return actualTotal;
        }

        public double getActualUnitsPerLaborHour() {
            return actualUnitsPerLaborHour;
        }

        public double getBudgetCostPerUnit() {
            return budgetCostPerUnit;
        }

        public double getBudgetEquipmentCost() {
            return budgetEquipmentCost;
        }

        public double getBudgetEquipmentHours() {
            return budgetEquipmentHours;
        }

        public double getBudgetLaborCost() {
            return budgetLaborCost;
        }

        public double getBudgetLaborHours() {
            return budgetLaborHours;
        }

        public double getBudgetMaterialCost() {
            return budgetMaterialCost;
        }

        public double getBudgetMiscCost1() {
            return budgetMiscCost1;
        }

        public double getBudgetMiscCost2() {
            return budgetMiscCost2;
        }

        public double getBudgetMiscCost3() {
            return budgetMiscCost3;
        }

        public double getBudgetQuantity() {
            return budgetQuantity;
        }

        public double getBudgetSubcontractorCost() {
            return budgetSubcontractorCost;
        }

        public double getBudgetSuppliesCost() {
            return budgetSuppliesCost;
        }

        public double getBudgetTotal() {
            return budgetTotal;
        }

    }
}
