package com.solbetor.hcssmobile.forms.detail;

import kotlin.Unit;

import app.model3.AnswerType;

public final class FormDetailStatusUpdater implements kotlin.jvm.functions.Function0 {
   public final FormDetailViewModel viewModel;

   public FormDetailStatusUpdater(FormDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Recomputes the picker list for the current answer type and pushes it into pickerItems.
    */
   @Override
   public final Object invoke() {
      FormDetailViewModel viewModel = this.viewModel;
      androidx.lifecycle.MediatorLiveData pickerItems = viewModel.getPickerItems();
      AnswerType answerType = viewModel.getAnswerTypeState().getValue();

      Object items;
      // The job, foreman, employee and equipment lists are each narrowed by filterBySearch. A
      // null answer type, like any unlisted type, yields null items.
      if (answerType == null) {
         items = null;
      } else {
         switch (answerType) {
            case JOB_LIST:
               items = viewModel.filterBySearch(viewModel.getJobItems());
               break;
            case FOREMAN_LIST:
               items = viewModel.filterBySearch(viewModel.getFilteredItems());
               break;
            case EMPLOYEE_LIST:
               items = viewModel.filterBySearch(viewModel.getEmployeeItems());
               break;
            case EQUIPMENT_LIST:
               items = viewModel.filterBySearch(viewModel.getForemanItems());
               break;
            default:
               items = null;
         }
      }

      pickerItems.setValue(items);
      return Unit.INSTANCE;
   }
}
