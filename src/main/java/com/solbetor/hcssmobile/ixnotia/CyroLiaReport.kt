/*
 * Turns a TimeCard into a multi-page PDF and returns a content URI for the saved file. The
 * constructor keeps the card's cost detail rows whose ids were selected. It attaches matching
 * material entries and hour rows to each, groups them by job code and reads an optional logo.
 * createReport writes a title and header, a coloured heading per entity returned for those job
 * codes, and per detail row a grey bar plus up to four tables, then the logo and page number. All
 * drawing shares currentY, currentPage and pageNumber. Each helper writer is asked needsNewPage
 * before it renders, and startNewPage numbers and pushes the finished page.
 */
package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.soldebex.common.Matrix2D
import com.soldebex.pdf.ColorPt
import com.soldebex.pdf.ColorSpace
import com.soldebex.pdf.Element
import com.soldebex.pdf.ElementBuilder
import com.soldebex.pdf.ElementWriter
import com.soldebex.pdf.Font
import com.soldebex.pdf.GState
import com.soldebex.pdf.Image
import com.soldebex.pdf.PDFDoc
import com.soldebex.pdf.Page
import com.soldebex.pdf.Rect
import com.soldebex.sdf.SDFDoc
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.CyroLiaDao
import injection.DependencyInjector
import app.model3.CyroLiaResource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.material.db.MaterialEntryModel
import app.data.AccountStoreProvider
import app.timecard.CostDetail
import app.timecard.CostSummary
import app.timecard.TimeCard
import app.timecard.TimeCard2
import app.timecard.TimeCardQuantityEntry

/**
 * selectedCostCodes holds costCodeId values as strings. When showDetails is false, a pay-item
 * description bar is added above each detail row. useAlternateDescriptions switches code-name
 * lookups from equipment code to equipment name. logoUri may be null, in which case there is no
 * logo.
 */
class CyroLiaReport(val context: Context, private val selectedCostCodes: ArrayList<String>, private val cyroLiaInfo: TimeCard, private val showDetails: Boolean, private val useAlternateDescriptions: Boolean, private val laborOption: TMDialog.LaborDisplayOption, private val logoUri: String?) {

    @Inject lateinit var cyroLiaDao: CyroLiaDao
    @Inject lateinit var coreDao: EquipmentDao
    @Inject lateinit var settingsDao: EntityDao
    @Inject lateinit var preferencesManager: AccountStoreProvider
    @Inject lateinit var account: Account
    @Inject lateinit var user: AccountUser

    private val document: PDFDoc = PDFDoc()
    /**
     * Vertical cursor in PDF units, where y grows upward, so each drawn block lowers it. 788.4 is
     * the top used after every page break; createReport replaces this initial value with 696.0
     * below its header.
     */
    private var currentY = 788.4
    /**
     * Number stamped on the page currently being filled; only startNewPage increments it.
     */
    private var pageNumber = 1

    /**
     * Keyed by CostDetail.jobCode. createReport looks groups up by the code of each entity
     * returned from settingsDao, so an entity whose code is not a key gets a heading with no rows.
     */
    private val jobCodeGroups: MutableMap<String, List<CostCodeInfoContainer>>
    /**
     * Null when logoUri is null or its stream could not be opened.
     */
    private val logoImage: Image?

    private var currentPage: Page

    init {
        // Must run first: the loops below read cyroLiaDao and getCodeName reads coreDao, and
        // these lateinit fields throw until injected.
        DependencyInjector.get(context).inject(this)

        // One container per selected detail row; a row whose costCodeId string is not in
        // selectedCostCodes is dropped here and never reaches the report.
        val costCodeInfo = ArrayList<CostCodeInfoContainer>()

        for (item in cyroLiaInfo.details.filter { selectedCostCodes.contains(it.entity.costCodeId.toString()) }.map { it.entity }) {
            costCodeInfo.add(CostCodeInfoContainer(item))
        }

        for (item in cyroLiaInfo.phrases) {
            for (codeInfo in costCodeInfo) {
                // Material entries match on cost code text and job id, not on row id, so one entry
                // is attached to every selected row sharing that code and job. Entries with a null
                // costCodeId are skipped.
                if (codeInfo.quantity.costCodeCode == item.entity.costCodeCode && codeInfo.quantity.jobId == item.entity.jobId &&
                        item.entity.costCodeId != null) {
                    codeInfo.employeeEntries.add(item.entity)
                }
            }
        }

        // Each hour row fills both maps of its container. regularHours gets every row of that
        // container with non-zero employeeId and an equal labor display name; overtimeHours gets
        // every row with employeeId 0 and an equal code name. Rows whose hours field is 0.0 are
        // excluded.
        for (item in cyroLiaInfo.summaries.flatMap { it.entity.rows }) {
            for (codeInfo in costCodeInfo.filter { it.quantity.rowId == item.timeCardQuantityId }) {
                val labor = cyroLiaDao.getResource(item.timeCardResourceId)
                val laborName = getLaborDisplayName(labor)
                val codeName = getCodeName(labor)

                // Lists are rebuilt from all rows each time, so two rows with the same name yield
                // equal lists and the later assignment overwrites an equal value. Equal display
                // text merges resources into one key; with BY_PAY_CLASS, every employee of one pay
                // class shares a row.
                val regularHoursForLabor = cyroLiaInfo.summaries.flatMap { it.entity.rows }.filter { it.employeeId != 0L }.map {
                    it
                }.filter {
                    it.timeCardQuantityId == codeInfo.quantity.rowId && it.hours != 0.0 &&
                            getLaborDisplayName(cyroLiaDao.getResource(it.timeCardResourceId)) == laborName
                }

                // Code names are compared, so resources whose equipment shares one code, or one
                // name with useAlternateDescriptions, merge into a single key.
                val overtimeHoursForCode = cyroLiaInfo.summaries.flatMap { it.entity.rows }.filter { it.employeeId == 0L }.map {
                    it
                }.filter {
                    it.timeCardQuantityId == codeInfo.quantity.rowId && it.hours != 0.0 &&
                            getCodeName(cyroLiaDao.getResource(it.timeCardResourceId)) == codeName
                }

                // A key is stored only when its list is non-empty, which is what lets createReport
                // skip a table entirely.
                if (regularHoursForLabor.isNotEmpty()) codeInfo.regularHours[laborName] = regularHoursForLabor
                if (overtimeHoursForCode.isNotEmpty()) codeInfo.overtimeHours[codeName] = overtimeHoursForCode
            }
        }

        // groupBy keeps the order of costCodeInfo within each group.
        jobCodeGroups = costCodeInfo.groupBy({ it.quantity.jobCode }, { it }).toMutableMap()

        // Reads the logo bitmap and re-encodes it as JPEG at quality 100, so Image.Create always
        // receives JPEG bytes. A FileNotFoundException from openInputStream is logged to
        // Crashlytics and leaves imageData null; the report is then produced without a logo.
        logoImage = logoUri?.let {
            var imageData: ByteArray? = null
            val uri = Uri.parse(it)
            val pdfImageDoc = document.v()
            try {
                val stream = context.contentResolver.openInputStream(uri)
                val bm = BitmapFactory.decodeStream(stream)
                stream?.close()

                val byteArrayOutputStream = ByteArrayOutputStream()
                bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                imageData = byteArrayOutputStream.toByteArray()
            } catch (e: FileNotFoundException) {
                FirebaseCrashlytics.getInstance().log(e.toString())
            }

            // Exits only the let block, making logoImage null.
            if (imageData == null) return@let null
            val logoImage = Image.Create(pdfImageDoc.f, imageData, 0)
            Image(logoImage, pdfImageDoc)
        }

        // The Rect is 597.6 by 842.4 (72 × 8.3 by 72 × 11.7); PageNumberWriter reuses the same
        // size for every later page.
        currentPage = document.z(Rect(0.0, 0.0, 72 * 8.3, 72 * 11.7))
    }

    /**
     * Finishes the current page: PageNumberWriter stamps "Page N", passes it to PagePushBack and
     * returns another Page of the same Rect, which replaces currentPage. Callers must render to
     * currentPage after this call, not to a page reference taken before it.
     */
    private fun startNewPage() {
        val pageNumberWriter = PageNumberWriter(pageNumber, document)
        currentPage = pageNumberWriter.appendPageNumber(currentPage)
        pageNumber++
        currentY = 788.4
    }

    private fun requireCoreDao(): EquipmentDao {
        return coreDao
    }

    /**
     * Returns "" when the resource has no equipmentId or the lookup yields null. With
     * useAlternateDescriptions the equipment name is used, otherwise the code. An empty result is
     * the key that the overtime table prints with the no-section label.
     */
    private fun getCodeName(resource: CyroLiaResource): String {
        val coreDao = requireCoreDao()
        val key = resource.equipmentId ?: return ""
        return (if (useAlternateDescriptions) coreDao.getEquipmentName(key) else coreDao.getEquipmentCode(key)) ?: ""
    }

    /**
     * The when is an expression over the enum, so a new LaborDisplayOption value will not compile
     * until it gets a branch. For BY_EMPLOYEE, code "E12" with firstName "A" and lastName null
     * gives "E12 - A " with a trailing space. Both names null gives "E12"; no employee gives the
     * labor_display_empty string. A null employeeId is looked up as 0.
     */
    private fun getLaborDisplayName(laborResource: CyroLiaResource): String = when (laborOption) {
            TMDialog.LaborDisplayOption.BY_EMPLOYEE -> {
                requireCoreDao().getEmployeeById(laborResource.employeeId ?: 0)?.let {
                    if (it.firstName != null || it.lastName != null) {
                        it.code + " - " + (it.firstName ?: "") + " " + (it.lastName ?: "")
                    } else {
                        it.code
                    }
                } ?: context.getString(R.string.labor_display_empty)
            }
            // Same employee text as BY_EMPLOYEE, followed by " (rateCode - description)" of the
            // pay class item. The manual pay class wins over the automatic one, and with neither
            // set no suffix is added.
            TMDialog.LaborDisplayOption.BY_BOTH -> {
                val equipment =
                        requireCoreDao().getEmployeeById(laborResource.employeeId ?: 0)
                val laborCodeKey = laborResource.manualPayClassId ?: laborResource.automaticPayClassId
                val laborCodeEquipment =
                        laborCodeKey?.let { requireCoreDao().getEquipmentItem(it) }
                val sectionLabel = laborCodeEquipment?.let { " (${it.rateCode} - " + "${it.description})" } ?: ""
                (equipment?.let { equipmentResult ->
                    if (equipmentResult.firstName != null || equipmentResult.lastName != null) {
                        equipmentResult.code + " - " + (equipmentResult.firstName
                                ?: "") + " " + (equipmentResult.lastName ?: "")
                    } else {
                        equipmentResult.code
                    }
                } ?: context.getString(R.string.labor_display_empty)) + sectionLabel
            }
            // Passes the manual pay class id, else the automatic one, else 0.
            TMDialog.LaborDisplayOption.BY_PAY_CLASS -> requireCoreDao().getEquipmentLabel(laborResource.manualPayClassId ?: laborResource.automaticPayClassId ?: 0)
        }

    /**
     * Order matters here. The header sets currentY, and the loop draws and breaks pages through
     * currentPage. The logo goes on whichever page is current, and the final PageNumberWriter call
     * pushes that last page before saving.
     */
    fun createReport(): Uri {

        var page = currentPage

        val doc = document
        val elementBuilder = ElementBuilder()
        val elementWriter = ElementWriter()

        val bodyFont = Font.c(doc, 4)

        val boldFont = Font.c(doc, 5)

        // Requires header.entity to be a TimeCard2; any other type throws ClassCastException here.
        val date = (cyroLiaInfo.header.entity as TimeCard2).date().toString()

        elementWriter.b(page)

        var begin = ElementBuilder.CreateTextBegin(elementBuilder.b, boldFont.a, 14.0)

        ElementWriter.WriteElement(elementWriter.d, begin)

        var element = elementBuilder.b(context.getString(R.string.ixnotia_tests_no_paramONE_TIME_MOBILE_TIME_CARD))

        // Centres the title: half the page width, 298.8, minus half the measured text width.
        var x = (72 * 8.3) / 2 - Element.GetTextLength(element.a) / 2

        Element.SetTextMatrix(element.a, 1.0, 0.0, 0.0, 1.0, x, 774.4)
        ElementWriter.WriteElement(elementWriter.d, element.a)
        ElementWriter.WriteElement(elementWriter.d, ElementBuilder.CreateTextEnd(elementBuilder.b))

        // The header block starts 32 units below the title baseline, at y 742.4, with x = 54.
        val y = 774.4 - (24 + 8.0)

        ElementBuilder.Reset(elementBuilder.b, 0)

        begin = ElementBuilder.CreateTextBegin(elementBuilder.b)

        element = Element(begin, elementBuilder, null)

        // A leading of 8 is the line spacing applied by each CreateTextNewLine below.
        GState.SetLeading(element.a().a, 8.0)

        Element.SetTextMatrix(element.a, 1.0, 0.0, 0.0, 1.0, 72 / 4.0 * 3, y)
        ElementWriter.WriteElement(elementWriter.d, element.a)

        element = elementBuilder.c(context.getString(R.string.time_card_editor_heading_date) + " ", boldFont)

        ElementWriter.WriteElement(elementWriter.d, element.a)

        element = elementBuilder.c(date, bodyFont)

        ElementWriter.WriteElement(elementWriter.d, element.a)

        ElementWriter.WriteElement(elementWriter.d, ElementBuilder.CreateTextNewLine(elementBuilder.b))

        element = elementBuilder.c(context.getString(R.string.time_card_editor_heading_crew) + " ", boldFont)
        ElementWriter.WriteElement(elementWriter.d, element.a)

        element = elementBuilder.c(user.firstName + " " + user.lastName + " (" + user.employeeCode + ")", bodyFont)
        ElementWriter.WriteElement(elementWriter.d, element.a)

        ElementWriter.WriteElement(elementWriter.d, ElementBuilder.CreateTextNewLine(elementBuilder.b))


        element = elementBuilder.c(user.companyName ?: "", bodyFont)

        ElementWriter.WriteElement(elementWriter.d, element.a)

        ElementWriter.WriteElement(elementWriter.d, ElementBuilder.CreateTextEnd(elementBuilder.b))

        elementWriter.c()

        // Reserves four lines of 1.2 × 8 plus an 8 gap: 742.4 − 38.4 − 8 = 696.0, the cursor for
        // the first heading.
        currentY = y - 4 * 8.0 * 1.2 - 8.0

        // Headings follow the order of the entities returned here, not the order of jobCodeGroups.
        val costCodes = settingsDao.listEntitiesByIds(jobCodeGroups.keys.toList(), preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnitFor(context))

        for (costCode in costCodes) {

            // A heading with 170 units or less below it moves to a new page, so it is not stranded
            // at the bottom without its rows.
            if (currentY <= 170.0) startNewPage()

            val tableSelectedJobCodeColor = ColorPt(0.0, (94 / 255.0), (184 / 255.0))
            val white = ColorPt(1.0, 1.0, 1.0)

            // The writer copies currentY. x = 54 and width 489.6 leave a 54-unit margin on each
            // side of the 597.6 page.
            val writer = TextBlockWriter(document, 72 * 0.75, currentY, 489.6, 20.0)

            writer.text = "${costCode.code} (${costCode.name})"

            writer.fillColor = tableSelectedJobCodeColor
            writer.textColor = white
            writer.alignment = 1
            // needsNewPage resets the writer's own cursor to 788.4 when its row would end below
            // 54. startNewPage must then run so currentPage and currentY agree with it. renderText
            // reads currentPage after that, so the row lands on the new page.
            if (writer.needsNewPage()) {
                startNewPage()
            }
            val mark = writer.renderText(currentPage)
            // renderText returns the cursor below the drawn block, lowered further for every
            // wrapped line; 8 is the gap before the next block. The same pattern repeats for each
            // bar and table below.
            currentY = mark - 8.0

            // An entity whose code has no group gets an empty list, so only its heading is drawn.
            for (jobCode in jobCodeGroups[costCode.code] ?: listOf()) {
                val grey = ColorPt(192 / 255.0, 192 / 255.0, 192 / 255.0)
                if (!showDetails) {
                    val section = jobCode.quantity.payItemDescription
                    // section is non-null in the else branch because isNullOrBlank returned false.
                    // Null or blank descriptions print the query_null_replacement string.
                    val sectionText = if (section.isNullOrBlank()) context.getString(R.string.query_null_replacement) else section!!
                    val writer1 = TextBlockWriter(document, 72 * 0.75, currentY, 489.6, 20.0)
                    writer1.text = sectionText
                    writer1.fillColor = grey
                    writer1.alignment = 1
                    if (writer1.needsNewPage()) {
                        startNewPage()
                    }
                    val mark1 = writer1.renderText(currentPage)
                    currentY = mark1 - 8.0
                }


                val costCode2 = jobCode.quantity

                val writer2 = TextBlockWriter(document, 72 * 0.75, currentY, 489.6, 20.0)

                writer2.text = "${costCode2.costCodeCode} - ${costCode2.costCodeDescription}"
                // Right-aligned on the same bar; a null quantity prints as 0.
                writer2.secondaryText = "${context.getString(R.string.time_card_editor_heading_quantity)}: ${costCode2.quantity ?: 0} ${costCode2.units}"
                writer2.fillColor = grey
                writer2.alignment = 1
                if (writer2.needsNewPage()) {
                    startNewPage()
                }
                val mark2 = writer2.renderText(currentPage)
                currentY = mark2 - 8.0

                if (!costCode2.tagCode.isNullOrBlank()) {
                    val columns = doubleArrayOf(489.6)

                    val tableRows = arrayOf(
                            arrayOf(context.getString(R.string.time_card_editor_cost_code_detail_tag_id)),
                            arrayOf(costCode2.tagCode ?: "")
                    )

                    // One-column table holding the header row and the tag value.
                    val tableWriter = TableWriter(document, currentY, columns, intArrayOf(0), tableRows)
                    if (tableWriter.needsNewPage()) {
                        startNewPage()
                    }
                    val mark3 = tableWriter.drawTable(currentPage)
                    currentY = mark3 - 8.0
                }

                // Null when there is no regular-hours key, which skips the table. Per key, the
                // hours, overtimeHours and doubleHours fields fill columns two to four, and their
                // sum fills column five. For example, entries (8, 2, 0) and (4, 0, 1) give "12.0",
                // "2.0", "1.0", "15.0". Rows follow HashMap iteration order, not insertion order.
                val regularEntryRows = if (jobCode.regularHours.keys.isEmpty()) null else {
                    val tempRows = arrayListOf(
                        arrayOf(context.getString(R.string.reg), context.getString(R.string.doub), context.getString(R.string.time_card_two_report_auto_heading_st), context.getString(R.string.total), context.getString(R.string.total_hours))
                    )

                    var totalRegularHours = 0.0

                    for ((key, value) in jobCode.regularHours) {

                        var reg = 0.0
                        var doub = 0.0
                        var tr5 = 0.0
                        var total = 0.0
                        for (item in value) {
                            reg += item.hours ?: 0.0
                            doub += item.overtimeHours ?: 0.0
                            tr5 += item.doubleHours ?: 0.0
                            total += (item.hours ?: 0.0) + (item.overtimeHours ?: 0.0) + (item.doubleHours ?: 0.0)

                            totalRegularHours += (item.hours ?: 0.0) + (item.overtimeHours ?: 0.0) + (item.doubleHours ?: 0.0)
                        }
                        tempRows.add(arrayOf(key, "${reg}", "${doub}", "${tr5}", "$total"))
                    }

                    // Footer row with only the last column filled; highlightLastRow gives it the
                    // same font choice as the header.
                    tempRows.add(arrayOf("", "", "", "", "${context.getString(R.string.ixnotia_editor_time_tab_panel_total_worked_hours)} $totalRegularHours"))
                    tempRows.toTypedArray()
                }

                if (regularEntryRows != null) {
                    // One double-width label column and four single ones: 163.2 + 4 × 81.6 =
                    // 489.6. Alignment 1 puts numeric cells in secondaryText, which
                    // TextBlockWriter right-aligns.
                    val columns = doubleArrayOf(2 * 489.6 / 6, 489.6 / 6, 489.6 / 6, 489.6 / 6, 489.6 / 6)
                    val tableWriter = TableWriter(document, currentY, columns, intArrayOf(0, 1, 1, 1, 1), regularEntryRows)
                    tableWriter.highlightLastRow = true
                    if (tableWriter.needsNewPage()) {
                        startNewPage()
                    }
                    val mark3 = tableWriter.drawTable(currentPage)
                    currentY = mark3 - 8.0
                }

                // Same sums as the regular table, but keyed by code name over rows with employeeId
                // 0. An empty key, which getCodeName returns for a resource without equipment,
                // prints as the no-section label.
                val overtimeEntryRows = if (jobCode.overtimeHours.keys.isEmpty()) null else {
                    val tempRows = arrayListOf(arrayOf(context.getString(R.string.ot), context.getString(R.string.tt), context.getString(R.string.tr5), context.getString(R.string.traditional), context.getString(R.string.total_hours)))

                    var totalOvertimeHours = 0.0
                    for ((key, value) in jobCode.overtimeHours) {
                        var ot = 0.0
                        var tt = 0.0
                        var tr5 = 0.0
                        var total = 0.0
                        for (item in value) {
                            ot += item.hours ?: 0.0
                            tt += item.overtimeHours ?: 0.0
                            tr5 += item.doubleHours ?: 0.0
                            total += (item.hours ?: 0.0) + (item.overtimeHours ?: 0.0) + (item.doubleHours ?: 0.0)

                            totalOvertimeHours += (item.hours ?: 0.0) + (item.overtimeHours ?: 0.0) + (item.doubleHours ?: 0.0)
                        }
                        tempRows.add(arrayOf(if (key.isNullOrBlank()) {
                            context.getString(R.string.time_entry_fragment_overtime_no_section)
                        } else {
                            key
                        }, "$ot", "$tt", "$tr5", "$total"))
                    }
                    tempRows.add(arrayOf("", "", "", "", "${context.getString(R.string.ixnotia_editor_time_tab_panel_total_overtime_hours)} $totalOvertimeHours"))
                    tempRows.toTypedArray()
                }

                if (overtimeEntryRows != null) {
                    val columns = doubleArrayOf(2 * 489.6 / 6, 489.6 / 6, 489.6 / 6, 489.6 / 6, 489.6 / 6)
                    val tableWriter = TableWriter(document, currentY, columns, intArrayOf(0, 1, 1, 1, 1), overtimeEntryRows)
                    tableWriter.highlightLastRow = true
                    if (tableWriter.needsNewPage()) {
                        startNewPage()
                    }
                    val mark4 = tableWriter.drawTable(currentPage)
                    currentY = mark4 - 8.0
                }

                if (jobCode.employeeEntries.isNotEmpty()) {
                    // Widths 122.4, 244.8, 61.2 and 61.2 add up to 489.6. Only the quantity column
                    // is right-aligned, and the description column has an empty header.
                    val columns = doubleArrayOf(489.6 / 4, 489.6 / 2, 489.6 / 8, 489.6 / 8)

                    val costCodeEntryRows = ArrayList<Array<String>>()

                    costCodeEntryRows.add(arrayOf(context.getString(R.string.resource_type_code), "", context.getString(R.string.quantity_code), context.getString(R.string.unit_code)))

                    for (item in jobCode.employeeEntries) {
                        // One row per attached material entry, in the order init attached them.
                        costCodeEntryRows.add(arrayOf(item.templateCode, item.templateDescription, item.installed.toString(), item.unit))
                    }

                    val tableWriter = TableWriter(document, currentY, columns, intArrayOf(0, 0, 1, 0), costCodeEntryRows.toTypedArray())

                    if (tableWriter.needsNewPage()) {
                        startNewPage()
                    }
                    val mark5 = tableWriter.drawTable(currentPage)
                    currentY = mark5 - 8.0
                }
                // Extra 8-unit gap between consecutive detail rows under one heading.
                currentY -= 8.0
            }
        }

        val elementBuilder1 = ElementBuilder()
        val elementWriter1 = ElementWriter()

        // The logo needs a 54 margin plus one sixth of its image height; without a logo, only the
        // 54 is checked.
        val imageYHeight = 54.0
        val imageXHeight = logoImage?.let { Image.GetImageHeight(it.a) / 6.0 } ?: 0.0

        if ((imageYHeight + imageXHeight) > currentY) {
            startNewPage()
        }
        page = currentPage

        if (logoImage != null) {

            elementWriter1.b(page)

            val imageElement = ElementBuilder.CreateImage(elementBuilder1.b, logoImage.a)
            val state = Element(imageElement, elementBuilder1, logoImage.b).a()
            val imageWidth = Image.GetImageWidth(logoImage.a) / 6.0
            val imageHeight = Image.GetImageHeight(logoImage.a) / 6.0

            // Scales the image to one sixth of the width and height Image reports, with its corner
            // at (54, 54). For example, a 600 × 300 image is drawn 100 × 50.
            GState.SetTransform(state.a, imageWidth, 0.0, 0.0, imageHeight, 72 / 4.0 * 3, 72 / 4.0 * 3)

            ElementWriter.WriteElement(elementWriter1.d, imageElement)

            elementWriter1.c()
        }

        // This is the only place the last page reaches PagePushBack before saving.
        PageNumberWriter(pageNumber, document).appendPageNumber(currentPage)

        // The random UUID in the prefix keeps file names distinct across reports; the file is
        // created in filesDir.
        val file = File.createTempFile("TMReportCyroLia" + UUID.randomUUID(), ".pdf", context.filesDir)

        // getUriForFile throws IllegalArgumentException unless this authority's provider
        // configuration covers filesDir.
        val path = FileProvider.getUriForFile(context, "com.solbetor.hcssmobile.file", file)

        // use closes the stream even when save throws; the URI returned points at this file.
        FileOutputStream(file).use { doc.save(it, SDFDoc.SaveMode.COMPATIBILITY) }

        return path
    }

    /**
     * Draws one bar of text from cursorY downward, optionally boxed, with word wrapping and a
     * right-aligned secondaryText, and returns how low it went. A writer is built per bar or cell,
     * so its cursor belongs to that one block.
     */
    private class TextBlockWriter(val document: PDFDoc, private val x: Double, private var cursorY: Double, private val width: Double, private val lineHeight: Double) {

        val elementBuilder = ElementBuilder()
        val elementWriter = ElementWriter()

        /**
         * Inset of text from the left edge and of secondaryText from the right edge.
         */
        private val padding = 5.0

        val borderColor: ColorPt = ColorPt(0.0, 0.0, 0.0)
        var fillColor: ColorPt = ColorPt(1.0, 1.0, 1.0)
        var textColor: ColorPt = ColorPt(0.0, 0.0, 0.0)

        // 1 renders the text in the bold font
        var alignment: Int = 0
        var drawBorder: Boolean = true

        var text: String = ""
        var secondaryText: String = ""

        /**
         * Checks room for one lineHeight above the 54 bottom margin; wrapped lines are not
         * counted. On true it also moves its own cursor to 788.4, so the caller must switch pages
         * before renderText. For example, cursorY 70 with lineHeight 20 gives 50 < 54, so it
         * returns true.
         */
        fun needsNewPage(): Boolean {
            if (cursorY - lineHeight < 54.0) {
                cursorY = 788.4
                return true
            }
            return false
        }

        /**
         * Alignment 1 picks Font.c(document, 5), the call createReport keeps as boldFont; any
         * other value picks 4.
         */
        fun renderText(page: Page): Double {
            val regularFont = if (alignment == 1) {
                Font.c(document, 5)
            } else {
                Font.c(document, 4)
            }

            elementWriter.b(page)

            // cursorY first drops by one lineHeight; the box and text are placed relative to
            // cursorY + lineHeight, which is the starting value.
            cursorY -= lineHeight

            if (drawBorder) {

                // The path is stroked with borderColor at width 1 and filled with fillColor.
                ElementBuilder.PathBegin(elementBuilder.b)
                ElementBuilder.MoveTo(elementBuilder.b, x, cursorY + lineHeight)
                ElementBuilder.Rect(elementBuilder.b, x, cursorY + lineHeight, width, lineHeight)

                var element = Element(ElementBuilder.PathEnd(elementBuilder.b), elementBuilder, null)

                element.a().a(ColorSpace.b())
                GState.SetStrokeColorSpace(element.a().a, ColorSpace.b().a)
                GState.SetStrokeColorPt(element.a().a, borderColor.f)
                GState.SetFillColorPt(element.a().a, fillColor.f)
                GState.SetLineWidth(element.a().a, 1.0)

                Element.SetPathStroke(element.a, true)
                Element.SetPathFill(element.a, true)
                ElementWriter.WriteElement(elementWriter.d, element.a)
            }

            // Baseline of the text inside the row
            val y = cursorY + lineHeight + lineHeight / 256 * (11 * 8.0)
            val begin = ElementBuilder.CreateTextBegin(elementBuilder.b, regularFont.a, 8.0)
            val element = Element(begin, elementBuilder, regularFont.b)
            Element.SetTextMatrix(begin, 1.0, 0.0, 0.0, 1.0, x + padding, y)
            GState.SetLeading(element.a().a, 8.0)
            element.a().a(ColorSpace.b())
            GState.SetFillColorPt(element.a().a, textColor.f)

            ElementWriter.WriteElement(elementWriter.d, element.a)


            // Width used on the current line; it decides when to wrap.
            var printedWidth = 0.0

            var i = 0

            // Splits text at spaces, each word keeping its trailing space. A word that fits is
            // appended to the current line. One that fits only on its own starts a new line and
            // lowers cursorY by the 8 leading. One wider than width is cut with "...", on the
            // current line if it is the first word, else on a new line.
            while (i < this.text.length) {
                var offsetAtIndex = this.text.indexOf(' ', i)
                // With no further space, the slice runs to the last character.
                if (offsetAtIndex < 0) offsetAtIndex = this.text.length - 1
                val word = this.text.substring(i, offsetAtIndex + 1)

                var element = elementBuilder.b(word)

                if (printedWidth + Element.GetTextLength(element.a) < this.width) {
                    ElementWriter.WriteElement(elementWriter.d, element.a)
                    printedWidth += Element.GetTextLength(element.a)
                } else if (Element.GetTextLength(element.a) < this.width) {
                    val begin = ElementBuilder.CreateTextNewLine(elementBuilder.b)
                    ElementWriter.WriteElement(elementWriter.d, begin)
                    element = elementBuilder.b(word)
                    printedWidth = Element.GetTextLength(element.a)
                    ElementWriter.WriteElement(elementWriter.d, element.a)
                    cursorY -= 8.0
                } else {
                    if (i == 0) {
                        // The text matrix is copied and reapplied so the cut first word starts at
                        // the same position.
                        val matrix = Matrix2D(Element.GetTextMatrix(element.a))
                        var lastCodeIndex = 1
                        // Grows the prefix one character at a time until the prefix plus "..."
                        // measures at least width.
                        while (Element.GetTextLength(elementBuilder.b("${word.substring(0, lastCodeIndex)}...").a) < this.width) {
                            lastCodeIndex++
                        }
                        element = elementBuilder.b("${word.substring(i, i + lastCodeIndex)}...")
                        Element.SetTextMatrix(element.a, matrix.f)
                        ElementWriter.WriteElement(elementWriter.d, element.a)
                        printedWidth += Element.GetTextLength(element.a)
                    } else {
                        val begin = ElementBuilder.CreateTextNewLine(elementBuilder.b)
                        ElementWriter.WriteElement(elementWriter.d, begin)
                        var lastCodeIndex = 1
                        while (Element.GetTextLength(elementBuilder.b("${word.substring(0, lastCodeIndex)}...").a) < this.width) {
                            lastCodeIndex++
                        }
                        element = elementBuilder.b("${word.substring(0, lastCodeIndex)}...")
                        printedWidth = Element.GetTextLength(element.a)
                        ElementWriter.WriteElement(elementWriter.d, element.a)
                        cursorY -= 8.0
                    }
                }
                // Resumes after the consumed space; with no space left this equals text.length and
                // ends the loop.
                i = offsetAtIndex + 1
            }

            ElementWriter.WriteElement(elementWriter.d, ElementBuilder.CreateTextBegin(elementBuilder.b))

            val element1 = elementBuilder.c(this.secondaryText, regularFont)
            // Right-aligns secondaryText so it ends padding inside x + width, on the first line's
            // baseline. For a cell at x 217.2 with width 81.6, text 15 wide starts at 278.8.
            Element.SetTextMatrix(element1.a, 1.0, 0.0, 0.0, 1.0, this.x + this.width - Element.GetTextLength(element1.a) - padding, y)
            element1.a().a(ColorSpace.b())
            GState.SetFillColorPt(element1.a().a, textColor.f)

            ElementWriter.WriteElement(elementWriter.d, element1.a)
            ElementWriter.WriteElement(elementWriter.d, ElementBuilder.CreateTextEnd(elementBuilder.b))
            elementWriter.c()

            // Includes every wrap, so callers continue below the lowest line.
            return cursorY
        }
    }

    /**
     * Only quantity is a constructor property, so data-class equality and hashCode ignore the
     * three collections. regularHours is keyed by labor display name and overtimeHours by code
     * name, as filled in init.
     */
    private data class CostCodeInfoContainer(val quantity: CostDetail) {
        val employeeEntries: ArrayList<MaterialEntryModel> = arrayListOf()
        val overtimeHours: HashMap<String, List<TimeCardQuantityEntry>> = hashMapOf()
        val regularHours: HashMap<String, List<TimeCardQuantityEntry>> = hashMapOf()
    }

    /**
     * Stamps "Page N" on a page, passes it to PagePushBack and returns another Page of the same
     * 597.6 by 842.4 Rect. createReport builds one instance per page.
     */
    private class PageNumberWriter(private val pageNumber: Int, val document: PDFDoc) {

        private val elementBuilder = ElementBuilder()
        private val elementWriter = ElementWriter()
        private val font = Font.c(document, 4)

        fun appendPageNumber(page: Page): Page {
            elementWriter.b(page)

            var begin = ElementBuilder.CreateTextBegin(elementBuilder.b, font.a, 12.0)
            ElementWriter.WriteElement(elementWriter.d, begin)

            val element = elementBuilder.b("Page $pageNumber")
            // Right-aligns the label so it ends at 570.6 (72 × 7.925), 27 units above the bottom
            // edge.
            val x = 72 * 7.925 - Element.GetTextLength(element.a)
            Element.SetTextMatrix(element.a, 1.0, 0.0, 0.0, 1.0, x, 27.0)
            ElementWriter.WriteElement(elementWriter.d, element.a)

            begin = ElementBuilder.CreateTextEnd(elementBuilder.b)
            ElementWriter.WriteElement(elementWriter.d, begin)

            elementWriter.c()

            PDFDoc.PagePushBack(document.f, page.a)
            return document.z(Rect(0.0, 0.0, 72 * 8.3, 72 * 11.7))
        }
    }

    /**
     * Lays out rows of borderless TextBlockWriter cells, each 12 units high, starting at x 54 with
     * columns side by side per columnWidths.
     */
    private class TableWriter(private val document: PDFDoc, private var y: Double, private val columnWidths: DoubleArray, private val alignments: IntArray, private val rows: Array<Array<String>>) {
        var highlightLastRow: Boolean = false

        /**
         * Estimates height as 12 per row, ignoring wrapping. For example, 5 rows at y 100 need 60,
         * leaving 40 < 54, so it returns true and y resets to 788.4.
         */
        fun needsNewPage(): Boolean {
            if (y - rows.size * (8 * 1.5) < 54.0) {
                y = 788.4
                return true
            }
            return false
        }

        fun drawTable(page: Page): Double {
            var minY = Double.MAX_VALUE
            for ((index, row) in rows.withIndex()) {
                for ((columnIndex, column) in row.withIndex()) {
                    var offset = 0.0
                    // A cell's x is 54 plus the widths of the columns before it.
                    for (offsetIndex in 0 until columnIndex) {
                        offset += columnWidths[offsetIndex]
                    }

                    val textBlockWriter = TextBlockWriter(document, 54.0 + offset, y, columnWidths[columnIndex], 8.0 * 1.5)

                    textBlockWriter.drawBorder = false

                    // && binds tighter than ||, so this matches row 0, or the last row when
                    // highlightLastRow is set.
                    when (index == 0 || index == rows.size - 1 && highlightLastRow) {
                        true -> textBlockWriter.alignment = 1
                        false -> {}
                    }

                    // 1 draws the cell right-aligned
                    when (alignments[columnIndex]) {
                        0 -> textBlockWriter.text = column
                        1 -> textBlockWriter.secondaryText = column
                        else -> textBlockWriter.text = column
                    }
                    val newY = textBlockWriter.renderText(page)
                    // minY keeps the lowest cursor of any cell, so one wrapped cell pushes the
                    // whole next row down. For example, at y 600 a plain cell returns 588 and a
                    // wrapped one 580, so the next row starts at 580.
                    minY = if (newY < minY) newY else minY
                }
                y = minY
            }
            // The caller subtracts its gap from this mark.
            return y
        }
    }
}
