/*
 * Shows one employee's skills as a vertical stack of cards, each with a colour-coded status,
 * certification and expiry dates, and its own attachment list. onCreate reads the employee ID from
 * the intent, sets the action bar title and builds the cards. onResume builds them again so edits
 * made elsewhere show up. populateSteps clears the container, loads the employee's skills, skips
 * any outside the current business unit and inflates one card per remaining skill. The repository
 * and session fields must be set before onCreate, because it reads them directly.
 */
package com.solbetor.hcssmobile.safety.skills;

import app.adapters.SkillListAdapter;
import app.dao.EquipmentDao;
import app.dao.SafetyDao;
import app.data.AccountStoreProvider;
import app.injection2.NetworkUtils;
import app.mapping.ListViewTouchInterceptListener;
import app.mapping.SkillsDetailAddClickListener;
import app.mapping.SkillsDetailAttachmentClickListener;
import app.mapping.SkillsDetailBaseActivity;
import app.mapping.SkillsDetailEditClickListener;

import app.model3.Employee;
import app.model3.EmployeeSkill;
import app.model3.Skill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetor.hcssmobile.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.ActionBar;

public class SkillsDetail extends SkillsDetailBaseActivity {
    /**
     * Fallback employee ID when the intent carries no "EmployeeId" extra.
     */
    public static final int DEFAULT_VALUE = 0x0;

    /**
     * Supplies the config store that gives the current business unit used to filter the cards.
     */
    public AccountStoreProvider sessionProvider;
    /**
     * Source of the employee's skills, the skill definitions and their attachments.
     */
    public SafetyDao jhaRepository;
    /**
     * Used only to look up the employee for the title.
     */
    public EquipmentDao employeeRepository;
    /**
     * Set in onCreate and read by every rebuild in populateSteps.
     */
    public long employeeId;

    /**
     * The full list from the last load, including skills from other business units; the filter
     * applies only when cards are built.
     */
    public List<EmployeeSkill> steps;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131624674);

        Intent intent = getIntent();
        // Without the extra this becomes 0, and the lookup below runs with that ID.
        employeeId = intent.getLongExtra("EmployeeId", DEFAULT_VALUE);

        Employee employee = employeeRepository.getEmployeeById(employeeId);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title reads as "Description (Code)".
            actionBar.setTitle(employee.getDescription() + " (" + employee.getCode() + ")");
            actionBar.setHomeButtonEnabled(true);
        }

        // onResume also calls this right after onCreate, so the first display builds the cards
        // twice; the clear at the top of populateSteps stops duplicates.
        populateSteps();

        Button saveButton = findViewById(R.id.editSkillAddButton);
        saveButton.setOnClickListener(new SkillsDetailAddClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation acts like Back, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refresh
        populateSteps();

        Button saveButton = findViewById(R.id.editSkillAddButton);
        // A fresh listener is attached on every resume, replacing the one set in onCreate.
        saveButton.setOnClickListener(new SkillsDetailAddClickListener(this));
    }

    public final void populateSteps() {
        LinearLayout list = findViewById(R.id.employeeDetailList);
        // The list is rebuilt from scratch each time, so stale cards never remain.
        list.removeAllViews();

        // Only skills whose business unit equals this ID get a card.
        long currentConfigId = sessionProvider.getConfigStore().getCurrentBusinessUnitFor(this);
        steps = (List<EmployeeSkill>) jhaRepository.getSkillsForEmployee(employeeId);

       for (EmployeeSkill step : steps) {
            if (step.getBusinessUnitId() != currentConfigId) continue;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 25-pixel bottom margin separates the stacked cards.
            lp.setMargins(0, 0, 0, 25);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DecimalFormat decimalFormat = NetworkUtils.DECIMAL_FORMAT;

            View view;
            // A boolean resource chooses between two card layouts.
            if (getResources().getBoolean(2131034121)) {
                view = layoutInflater.inflate(2131624675, null, false);
            } else {
                view = layoutInflater.inflate(2131624676, null, false);
            }

            RelativeLayout relativeLayout = view.findViewById(R.id.EmployeeDetailLayout);
            RelativeLayout topBar = relativeLayout.findViewById(R.id.EmployeeDetailLayout_topBar);
            TextView titleText = relativeLayout.findViewById(R.id.EmployeeDetailTitle);
            EditText identifier = relativeLayout.findViewById(R.id.EmployeeIdentifierEditText);
            TextView certificationDate = relativeLayout.findViewById(R.id.SkillListDate);
            TextView expiryDate = relativeLayout.findViewById(R.id.SkillListExpiry);
            Button editButton = relativeLayout.findViewById(R.id.skillEditButton);
            // Each card's edit button is bound to its own skill record.
            editButton.setOnClickListener(new SkillsDetailEditClickListener(this, step));

            Skill skillBase = jhaRepository.getSkillById(step.getSkillId());

            // Checked first, so an expired skill always gets the expired colours even when its
            // alert window also applies.
            if (step.isExpired(skillBase)) {
                topBar.setBackgroundColor(getResources().getColor(2131099855));
                view.setBackgroundDrawable(getResources().getDrawable(2131231771));
            } else if (skillBase != null && skillBase.getHasExpiration() && !step.isExpired(skillBase) && (step.getExpirationDate() - skillBase.getExpirationAlertThreshold() * 24 * 60 * 60) - (System.currentTimeMillis() / 1e3) < 0) {
                topBar.setBackgroundColor(getResources().getColor(2131099856));
                view.setBackgroundDrawable(getResources().getDrawable(2131231728));
            } else {
                topBar.setBackgroundColor(getResources().getColor(2131100733));
                view.setBackgroundDrawable(getResources().getDrawable(2131231052));
            }

            // A missing skill definition leaves the title and description blank rather than
            // failing.
            titleText.setText(skillBase != null ? skillBase.getName() : "");
            identifier.setText(skillBase != null ? skillBase.getDescription() : "");
            certificationDate.setText(NetworkUtils.formatDate((int) step.getCertificationDate()));

            // Skills without expiration show a fixed string resource in place of a date.
            if (skillBase != null && skillBase.getHasExpiration())
                expiryDate.setText(NetworkUtils.formatDate((int) step.getExpirationDate()));
            else
                expiryDate.setText(2132018785);

            // Attachments are loaded per skill record, so each card lists only its own.
            ArrayList attachments = jhaRepository.getAttachments(step.getId());

            // Create the list
            SkillListAdapter attachmentsList = new SkillListAdapter(this, 2131624006, attachments);
            // The inflater and items are set on the adapter directly, in addition to the
            // constructor arguments.
            attachmentsList.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            attachmentsList.items = attachments;
            ListView attachmentListView = view.findViewById(R.id.skillAttachmentList);
            attachmentListView.setAdapter(attachmentsList);

            attachmentListView.setOnItemClickListener(new SkillsDetailAttachmentClickListener(this, attachmentsList));
            attachmentListView.setOnTouchListener(new ListViewTouchInterceptListener(attachmentListView));

            view.setLayoutParams(lp);

            list.addView(view);
        }
    }
}
