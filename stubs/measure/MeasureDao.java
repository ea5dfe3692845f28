/*
 * Stands in for the PDF SDK's count-tool DAO (measure.MeasureDao, a class of the renamed PDFNet SDK's
 * tools library, which no registry serves). The app only names it as MeasureCountToolDb's DAO.
 */
package measure;

public interface MeasureDao {
}
