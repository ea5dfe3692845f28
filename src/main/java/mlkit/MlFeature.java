/*
 * Lists six feature kinds; their ordinals follow declaration order, so reordering the constants
 * changes their ordinal values.
 */
package mlkit;

public enum MlFeature {
  FACE_DETECTION,
  SMART_REPLY,
  TRANSLATE,
  ENTITY_EXTRACTION,
  TOXICITY_DETECTION,
  IMAGE_CAPTIONING,
}
