package inspection.add

import app.model3.Equipment
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionViewModel

public class TransactionFlow(private val source: sk.c0_2, private val repository: AddNewInspectionViewModel) : sk.g_2<Equipment?> {
    public override suspend fun c(collector: sk.h_2<Equipment?>) {
        source.s.c(TransactionFlowCollector(collector, repository))
    }

    public class TransactionFlowCollector(private val collector: sk.h_2<Equipment?>, private val viewModel: AddNewInspectionViewModel) : sk.h_2<Long?> {
        /**
         * A null id passes through as null without a lookup; any other id goes to
         * getPrimaryEquipment.
         */
        public override suspend fun b(value: Long?) {
            collector.b(value?.let { id -> viewModel.repository.store.getPrimaryEquipment(id) })
        }
    }
}
