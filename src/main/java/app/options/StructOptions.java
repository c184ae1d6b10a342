/*
 * Option bits with struct, array, reference, signed, union, value and locked flags. The
 * constructor and merge both validate against the mask and then call checkBits. checkBits forbids
 * the struct and array bits together, and forbids the value bit alongside either of them.
 */
package app.options;

import errors.CodedException;

/**
 * 存储信息的记录类
 */
public final class StructOptions extends BaseOptions {
    public StructOptions() {}

    /**
     * 初始化
     *
     * @param options 配置值
     */
    public StructOptions(int options) throws CodedException {
        super(options);
    }

    /**
     * 数据类型
     *
     * @return true：结构体或数组 | false：其他
     */
    public boolean isStructOrArray() {
        final int typeMask = 0x300;
        // True when 0x100 or 0x200 is set. The > 0 test works here because neither bit is the sign
        // bit.
        return (this.bits & typeMask) > 0;
    }

    @Override
    public void checkBits(int bits) throws CodedException {
        if ((bits & 0x100) > 0 && (bits & 0x200) > 0) {
            throw new CodedException("IsStruct and IsArray options are mutually exclusive", 103);
        } else if ((bits & 2) > 0 && (bits & 0x300) > 0) {
            throw new CodedException("Structs and arrays can't have \"value\" options", 103);
        }
    }

    @Override
    public int getValidMask() {
        // As an unsigned word this is 0xC0001FF2: bits 1, 4 to 12, 30 and 31. That covers every
        // flag tested here and rejects bits 0, 2 and 3.
        return -1073733646;
    }

    /**
     * 获取类型
     *
     * @return 是否引用
     */
    public boolean isReference() {
        return this.hasBits(64);
    }

    /**
     * 获取数组类型
     *
     * @return 是否数组
     */
    public boolean isArray() {
        return this.hasBits(512);
    }

    /**
     * 获取signed
     *
     * @return bool
     */
    public boolean isSigned() {
        return this.hasBits(4096);
    }

    /**
     * 获取union
     *
     * @return bool
     */
    public boolean isUnion() {
        return this.hasBits(2048);
    }

    /**
     * 获取locked
     *
     * @return bool
     */
    public boolean isLocked() {
        // Integer.MIN_VALUE is bit 31 alone.
        return this.hasBits(Integer.MIN_VALUE);
    }

    /**
     * 获取struct
     *
     * @return bool
     */
    public boolean isStruct() {
        return this.hasBits(256);
    }

    /**
     * 获得结构值
     *
     * @return bool
     */
    public boolean isValue() {
        return this.hasBits(2);
    }

    /**
     * 合并配置
     *
     * @param options 配置项
     */
    public void merge(StructOptions options) throws CodedException {
        // A null argument changes nothing.
        if (options != null) {
            int mergedBits = bits | options.bits;
            // The union is validated before it is assigned, so a failing merge leaves bits
            // unchanged. For example, 0x100 merged with 0x200 gives 0x300, which throws with code
            // 103.
            this.validateBits(mergedBits);
            this.bits = mergedBits;
        }
    }
}
