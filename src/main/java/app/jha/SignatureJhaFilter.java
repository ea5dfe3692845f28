/*
 * Suggests employees for the signature list by returning employees of the fragment's business unit
 * whose description contains the typed text.
 */
package app.jha;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.safety.jha.SignatureJhaFragment;

public final class SignatureJhaFilter implements FilterQueryProvider {

    public final SignatureJhaFragment.SignatureAdapter owner;

    public SignatureJhaFilter(SignatureJhaFragment.SignatureAdapter signatureAdapter) {
        this.owner = signatureAdapter;
    }

    @Override
    public Cursor runQuery(CharSequence constraint) {
        SignatureJhaFragment.SignatureAdapter signatureAdapter = owner;
        // The filter text is bound as an argument instead of being spliced into the SQL.
        String where = "business_unit_id=? AND (description LIKE ?)";

        // The business unit id fills the first placeholder and the text, wrapped in %, fills the
        // second; e.g. "ann" is matched as %ann%, anywhere in the description.
        return signatureAdapter.fragment.getActivity().getContentResolver().query(CoreContract.Employee.EMPLOYEE_URI,
                SignatureJhaFragment.SuggestionProjection.projection, where, new String[] {String.valueOf(signatureAdapter.fragment.businessUnitId), "%" + constraint + "%"}, null);
    }
}
