/*
 * A value object for a field tag and its ConfigScope encoding, built to behave like an annotation
 * instance. Its equality, hashing and text form all come from those two fields.
 */
package app.parcel2;

public final class ProtobufAnnotation implements ConfigKey {
    public final int tag;
    public final ConfigScope intEncoding;

    public ProtobufAnnotation(int tag, ConfigScope intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class annotationType() {
        return ConfigKey.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only ProtobufAnnotation instances can match, so other ConfigKey implementations always
        // compare unequal.
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufAnnotation other = (ProtobufAnnotation) (ConfigKey) obj;
        return this.tag == other.tag && this.intEncoding.equals(other.intEncoding);
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two fields as equals, so equal objects hash alike.
        return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
