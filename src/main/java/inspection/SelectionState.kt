/*
 * Models what is selected in an inspection view as a closed set of states that all carry a
 * selected flag. Deselected is the empty state, BasicInfo points at one piece of equipment,
 * Category carries a category's item counts and Signatures stands for the signatures section. The
 * last three define equality and hashing by hand over every constructor value, so two states built
 * from the same values compare equal and can act as the same map or set key.
 */
package inspection

sealed class SelectionState(open val selected: Boolean) {
  /**
   * Deselected keeps the default identity equality, so two separately built Deselected objects are
   * unequal even with the same flag; reuse DESELECTED when one shared value is needed.
   */
  class Deselected(selected: Boolean) : SelectionState(selected) {
    companion object {
      /**
       * Shared deselected value, with selected set to false.
       */
      val DESELECTED = Deselected(false)
    }
  }
  /**
   * Equal to another BasicInfo only when equipmentId, selected and isEquipmentType all match.
   */
  class BasicInfo(val equipmentId: Long, override val selected: Boolean, val isEquipmentType: Boolean) :
    SelectionState(selected) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BasicInfo) return false
      if (equipmentId != other.equipmentId) return false
      if (selected != other.selected) return false
      if (isEquipmentType != other.isEquipmentType) return false
      return true
    }
    /**
     * Folds the same three values that equals compares, each step multiplying by 31, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
      var result = equipmentId.hashCode()
      result = 31 * result + selected.hashCode()
      result = 31 * result + isEquipmentType.hashCode()
      return result
    }

    override fun toString(): String {
      return "BasicInfo(equipmentId=$equipmentId, selected=$selected, isEquipmentType=$isEquipmentType)"
    }
  }
  /**
   * Every count and the name take part in equality, so changing any one of them, for example
   * completedItemsCount from 3 to 4, gives a state unequal to the old one.
   */
  class Category(
    val id: Long,
    val name: String,
    val notApplicableItemsCount: Int,
    val totalItemsCount: Int,
    val completedItemsCount: Int,
    override val selected: Boolean
  ) : SelectionState(selected) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Category) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (notApplicableItemsCount != other.notApplicableItemsCount) return false
      if (totalItemsCount != other.totalItemsCount) return false
      if (completedItemsCount != other.completedItemsCount) return false
      if (selected != other.selected) return false
      return true
    }
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + notApplicableItemsCount
      result = 31 * result + totalItemsCount
      result = 31 * result + completedItemsCount
      result = 31 * result + selected.hashCode()
      return result
    }

    override fun toString(): String {
      return "Category(" +
        "id=$id, " +
        "name=$name, " +
        "notApplicableItemsCount=$notApplicableItemsCount, " +
        "totalItemsCount=$totalItemsCount, " +
        "completedItemsCount=$completedItemsCount, " +
        "selected=$selected" +
        ")"
    }

  }
  /**
   * Equality and hash rest only on selected, so any two unselected Signatures compare equal.
   */
  class Signatures(override val selected: Boolean = false) : SelectionState(selected) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Signatures) return false
      if (selected != other.selected) return false
      return true
    }
    override fun hashCode(): Int {
      return selected.hashCode()
    }

    override fun toString(): String {
      return "Signatures(selected=$selected)"
    }
  }
}
