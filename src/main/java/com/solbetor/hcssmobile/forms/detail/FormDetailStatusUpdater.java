package com.solbetor.hcssmobile.forms.detail;

import kotlin.Unit;

import app.model3.AnswerType;

public final class FormDetailStatusUpdater implements kotlin.jvm.functions.Function0 {
   public final FormDetailViewModel viewModel;

   public FormDetailStatusUpdater(FormDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Recomputes the picker list for the current answer type and pushes it into pickerItemsState.
    */
   @Override
   public final Object invoke() {
      FormDetailViewModel viewModel = this.viewModel;
      androidx.lifecycle.m pickerItems = viewModel.pickerItemsState;
      AnswerType answerType = viewModel.answerTypeState.d();
      int mapping;
      // A null answer type maps to -1 and, like any unlisted type, yields null items.
      if (answerType == null) {
         mapping = -1;
      } else {
         mapping = FormDetailViewModel.WhenMappings.$EnumSwitchMapping$0[answerType.ordinal()];
      }

      Object items;
      // Cases 1 to 4 pick the job, filtered, employee or foreman items, each narrowed by
      // filterBySearch.
      switch (mapping) {
         case 1:
            items = viewModel.filterBySearch(viewModel.jobItems);
            break;
         case 2:
            items = viewModel.filterBySearch(viewModel.filteredItems);
            break;
         case 3:
            items = viewModel.filterBySearch(viewModel.employeeItems);
            break;
         case 4:
            items = viewModel.filterBySearch(viewModel.foremanItems);
            break;
         default:
            items = null;
      }

      pickerItems.l(items);
      return Unit.INSTANCE;
   }
}
