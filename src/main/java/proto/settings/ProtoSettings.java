/*
 * Holds a settings message in protocol buffer wire tags: an optional integer level in field 1
 * (default 6), repeated EquipmentInsertFactory sub sections in field 2 and repeated integer codes
 * in field 31. The stream constructor reads tags into these fields. Builder collects values and
 * merges other messages or streams into them, and buildPartial freezes its lists into a new
 * message. g computes and caches the encoded size, which k relies on when writing. In a message,
 * bit 1 of bitField0 records whether level was set; in the builder, bits 2 and 4 also mark each
 * list as a private mutable copy.
 */
package proto.settings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoSettings extends Mj.h_2.d_2<ProtoSettings> {
    /**
     * Builds each message by running the stream constructor; Builder.mergeFromStream parses
     * through it.
     */
    public static final Mj.b_2 PARSER = new Mj.b_2() {
        @Override
        public final Object a(Mj.d_2 input, Mj.f_2 extensionRegistry) throws Mj.j_2 {
            return new ProtoSettings(input, extensionRegistry);
        }
    };
    /**
     * The int constructor leaves level 0 and both lists null, so the static block below fills them
     * in; mergeFrom returns early when given this exact instance, and i() returns it.
     */
    public static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings(0);
    /**
     * In a message only bit 1 is set, either by reading tag 8 or from a builder that had bit 1.
     */
    public int bitField0;
    public List<Integer> codes_;
    public int level_;
    /**
     * Starts at -1 for unknown; l() then caches 1 for true or 0 for false.
     */
    public byte memoizedIsInitialized;
    /**
     * g() caches the size here and returns it on later calls without reading the fields again, so
     * changing a field afterwards leaves a stale size.
     */
    public int memoizedSize;
    public List<EquipmentInsertFactory> subSections_;
    public final Mj.c_2 unknownFields;

    static {
        DEFAULT_INSTANCE.level_ = 6;
        DEFAULT_INSTANCE.subSections_ = Collections.emptyList();
        DEFAULT_INSTANCE.codes_ = Collections.emptyList();
    }

    /**
     * Starts with level 6 and shared empty lists. Bit 1 marks level as set, and bits 2 and 4 mark
     * subSections_ and codes_ as ArrayLists that this builder owns and may append to.
     */
    public static final class Builder extends Mj.h_2.c_2 {
        public int bitField0;
        public int level_ = 6;
        public List<EquipmentInsertFactory> subSections_ = Collections.emptyList();
        public List<Integer> codes_ = Collections.emptyList();

        /**
         * Parses a whole message from the stream, merges it in and returns this builder for
         * chaining.
         */
        @Override
        public final Mj.a_2.a_3 a_7(Mj.d_2 input, Mj.f_2 extensionRegistry) throws Mj.j_2 {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final Mj.h_2.b_2 e(Mj.h_2 message) {
            mergeFrom((ProtoSettings) message);
            return this;
        }

        /**
         * Copies by building a partial message and merging it into a fresh builder. This freezes
         * this builder's lists, so both builders share them until either one appends and makes its
         * own copy first.
         */
        @Override
        public final Mj.h_2.b_2 d_5() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Returns the partial message only when l() reports true, otherwise throws Mj.v_2; in both
         * cases this builder's lists have been frozen.
         */
        @Override
        public final Mj.p_2 build() {
            ProtoSettings it = buildPartial();
            if (it.l()) {
                return it;
            }
            throw new Mj.v_2();
        }

        @Override
        public final Object clone() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Same parse and merge as a_7, returned under the other builder type.
         */
        @Override
        public final Mj.p_2.a_2 j(Mj.d_2 input, Mj.f_2 extensionRegistry) throws Mj.j_2 {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public final ProtoSettings buildPartial() {
            ProtoSettings subSection = new ProtoSettings(this);
            int fromBits = this.bitField0;
            // Only the level bit carries over, because bits 2 and 4 mean something only in a
            // builder; builder bits 0b111 give message bits 1, and 0b110 give 0.
            int toBits = ((fromBits & 1) != 1 ? 0 : 1);
            // level_ is copied even when bit 1 is clear, so an unset level reads as 6 with its bit
            // at 0.
            subSection.level_ = this.level_;
            // An owned list is wrapped unmodifiable and its bit cleared, so the message and the
            // builder share it, and a later append in the builder first copies it instead of
            // changing the built message.
            if ((fromBits & 2) == 2) {
                this.subSections_ = Collections.unmodifiableList(this.subSections_);
                this.bitField0 &= -3;
            }
            subSection.subSections_ = this.subSections_;
            if ((this.bitField0 & 4) == 4) {
                this.codes_ = Collections.unmodifiableList(this.codes_);
                this.bitField0 &= -5;
            }
            subSection.codes_ = this.codes_;
            subSection.bitField0 = toBits;
            return subSection;
        }

        public final void mergeFrom(ProtoSettings protoSettings) {
            // The default instance adds nothing, so it is skipped, unknown fields included.
            if (protoSettings == ProtoSettings.DEFAULT_INSTANCE) {
                return;
            }
            // Level is taken only when the source set it, so an unset source level never
            // overwrites this builder's value.
            if ((protoSettings.bitField0 & 1) == 1) {
                int level = protoSettings.level_;
                this.bitField0 |= 1;
                this.level_ = level;
            }
            // When this list is empty the source's list is shared, not copied, and bit 2 is
            // cleared so that any later append copies it; otherwise a private copy is made once
            // and the entries appended, so merging [a] into [b] gives [b, a].
            if (!protoSettings.subSections_.isEmpty()) {
                if (this.subSections_.isEmpty()) {
                    this.subSections_ = protoSettings.subSections_;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) != 2) {
                        this.subSections_ = new ArrayList<>(this.subSections_);
                        this.bitField0 |= 2;
                    }
                    this.subSections_.addAll(protoSettings.subSections_);
                }
            }
            // Codes merge by the same rule as subSections_, using bit 4.
            if (!protoSettings.codes_.isEmpty()) {
                if (this.codes_.isEmpty()) {
                    this.codes_ = protoSettings.codes_;
                    this.bitField0 &= -5;
                } else {
                    if ((this.bitField0 & 4) != 4) {
                        this.codes_ = new ArrayList<>(this.codes_);
                        this.bitField0 |= 4;
                    }
                    this.codes_.addAll(protoSettings.codes_);
                }
            }
            f(protoSettings);
            // The builder's f field is what ProtoSettings(Builder) later takes as unknownFields;
            // here it becomes f.c of the source's unknownFields.
            f = f.c(protoSettings.unknownFields);
        }

        /**
         * When parsing throws Mj.j_2, the partial message in its f field is merged before the
         * exception is rethrown; any other throwable passes through with nothing merged.
         */
        public final void mergeFromStream(Mj.d_2 input, Mj.f_2 extensionRegistry) throws Mj.j_2 {
            ProtoSettings parsed;
            ProtoSettings protoSettings = null;
            try {
                try {
                    parsed = (ProtoSettings) ProtoSettings.PARSER.a(input, extensionRegistry);
                } catch (Mj.j_2 t) {
                    // Keep what was read before the failure.
                    protoSettings = (ProtoSettings) t.f;
                    throw t;
                }
            } catch (Throwable th) {
                if (protoSettings != null) {
                    mergeFrom(protoSettings);
                }
                throw th;
            }
            // A successful parse merges the whole message like any other source.
            mergeFrom(parsed);
        }
    }

    /**
     * Only unknownFields comes from the builder here; buildPartial sets the other fields after
     * construction.
     */
    public ProtoSettings(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.f;
    }

    /**
     * Leaves level_ 0 and both lists null; the static block fills them for DEFAULT_INSTANCE.
     */
    public ProtoSettings(int unused) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = Mj.c_2.f;
    }

    public ProtoSettings(Mj.d_2 input, Mj.f_2 extensionRegistry) throws Mj.j_2 {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // Defaults match the builder; a list is replaced by a new ArrayList only when its field
        // first appears, and mutableBits tracks which lists were replaced.
        this.level_ = 6;
        this.subSections_ = Collections.emptyList();
        this.codes_ = Collections.emptyList();
        Mj.c_2.b_2 unknownFieldsOutput = new Mj.c_2.b_2();
        Mj.e_2 unknownFieldsCodedOutput = Mj.e_2.j(1, unknownFieldsOutput);
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    // Tags are field number times 8 plus wire type: 0 ends the input, 8 is field 1
                    // as a varint, 18 is field 2 length-delimited, 248 is a single field 31 value
                    // and 250 is field 31 packed.
                    int tag = input.n();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0 |= 1;
                        // If field 1 appears more than once, the last value read wins.
                        this.level_ = input.k();
                    } else if (tag == 18) {
                        if ((mutableBits & 2) != 2) {
                            this.subSections_ = new ArrayList<>();
                            mutableBits |= 2;
                        }
                        // Each field 2 occurrence appends one element read with
                        // EquipmentInsertFactory.PARSER.
                        this.subSections_.add(input.g(EquipmentInsertFactory.PARSER, extensionRegistry));
                    } else if (tag == 248) {
                        if ((mutableBits & 4) != 4) {
                            this.codes_ = new ArrayList<>();
                            mutableBits |= 4;
                        }
                        this.codes_.add(Integer.valueOf(input.k()));
                    } else if (tag == 250) {
                        // Packed form of the codes.
                        int limit = input.d(input.k());
                        // The list is created only while b() is above zero, so an empty packed run
                        // keeps the shared empty list; packed and unpacked codes go into the same
                        // list.
                        if ((mutableBits & 4) != 4 && input.b() > 0) {
                            this.codes_ = new ArrayList<>();
                            mutableBits |= 4;
                        }
                        while (input.b() > 0) {
                            this.codes_.add(Integer.valueOf(input.k()));
                        }
                        input.c(limit);
                    } else if (!q(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (Mj.j_2 e) {
                    // Every parse failure, including an IOException wrapped here as Mj.j_2,
                    // carries this partly built message in f, which Builder.mergeFromStream reads.
                    e.f = this;
                    throw e;
                } catch (IOException e) {
                    Mj.j_2 wrapped = new Mj.j_2(e.getMessage());
                    wrapped.f = this;
                    throw wrapped;
                }
            } catch (Throwable t) {
                // On failure the lists and unknownFields are finalized the same way as on success
                // before rethrowing, so the partial message in f has unmodifiable lists and its
                // unknown fields.
                if ((mutableBits & 2) == 2) {
                    this.subSections_ = Collections.unmodifiableList(this.subSections_);
                }
                if ((mutableBits & 4) == 4) {
                    this.codes_ = Collections.unmodifiableList(this.codes_);
                }
                try {
                    unknownFieldsCodedOutput.i();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.e();
                }
                p();
                throw t;
            }
        }
        // Lists that were created become unmodifiable; a list whose field never appeared stays the
        // shared empty list.
        if ((mutableBits & 2) == 2) {
            this.subSections_ = Collections.unmodifiableList(this.subSections_);
        }
        if ((mutableBits & 4) == 4) {
            this.codes_ = Collections.unmodifiableList(this.codes_);
        }
        try {
            // An IOException from i() is ignored; the finally clause sets unknownFields either
            // way.
            unknownFieldsCodedOutput.i();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.e();
        }
        p();
    }

    public ProtoSettings() {
        // Not meant to be used; construction always fails.
        throw null;
    }

    /**
     * Returns a builder holding this message's values through mergeFrom; for DEFAULT_INSTANCE the
     * builder stays at its defaults.
     */
    @Override
    public final Mj.p_2.a_2 c() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int g() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Field 1 counts only when bit 1 is set, matching what k writes.
        if ((this.bitField0 & 1) == 1) {
            size = Mj.e_2.b(1, this.level_);
        }
        for (int i = 0; i < this.subSections_.size(); i++) {
            size += Mj.e_2.d(2, this.subSections_.get(i));
        }
        int dataSize = 0;
        // If c gives 1 and 2 for two codes, dataSize is 3, and with two bytes of tag per code they
        // add 3 + 2*2 = 7.
        for (int i = 0; i < this.codes_.size(); i++) {
            dataSize += Mj.e_2.c(this.codes_.get(i).intValue());
        }
        // Every code carries a two-byte tag for field 31.
        size = this.codes_.size() * 2 + (size + dataSize);
        size = m() + size;
        size = this.unknownFields.size() + size;
        this.memoizedSize = size;
        return size;
    }

    /**
     * Returns a fresh builder with default values, not a copy of this message.
     */
    @Override
    public final Mj.p_2.a_2 h() {
        return new Builder();
    }

    @Override
    public final Mj.p_2 i() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Calls g() first, which fills memoizedSize, then writes field 1 if set, each sub section as
     * field 2, and each code with its own field 31 tag, unpacked, which matches the two tag bytes
     * per code counted in g().
     */
    @Override
    public final void k(Mj.e_2 output) {
        g();
        Mj.h_2.d_2.a_2 extensionWriter = new Mj.h_2.d_2.a_2();
        if ((this.bitField0 & 1) == 1) {
            output.m(1, this.level_);
        }
        for (int i = 0; i < this.subSections_.size(); i++) {
            output.o(2, this.subSections_.get(i));
        }
        for (int i = 0; i < this.codes_.size(); i++) {
            output.m(31, this.codes_.get(i).intValue());
        }
        extensionWriter.a(19000, output);
        output.r(this.unknownFields);
    }

    /**
     * Answers from the cache when it is known. Otherwise each sub section's l() must be true and
     * e() must hold, and the result is cached; with no sub sections the answer rests on e() alone.
     */
    @Override
    public final boolean l() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        for (int i = 0; i < this.subSections_.size(); i++) {
            if (!this.subSections_.get(i).l()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!e()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
}
