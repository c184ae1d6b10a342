package app.options;

import errors.CodedException;

/**
 * 描述信息基类
 */
public abstract class BaseOptions {
    /**
     * 描述信息存储
     */
    public int bits = 0x00;

    /**
     * 初始化方法
     */
    public BaseOptions() {}

    /**
     * 初始化方法
     *
     * @param bits 扩展信息
     */
    public BaseOptions(int bits) throws CodedException {
        // getValidMask and checkBits run here, before subclass fields are initialized, so they
        // must not depend on those fields.
        this.validateBits(bits);
        // validateBits only validates and never stores, so the field has to be assigned here after it
        // returns.
        this.bits = bits;
    }

    /**
     * 验证描述信息
     *
     * @param bits 描述信息
     * @throws CodedException 配置异常
     */
    public void checkBits(int bits) throws CodedException {}

    /**
     * 校验描述信息是否有效
     *
     * @param bits 描述信息
     * @throws CodedException 配置异常
     */
    public final void validateBits(int bits) throws CodedException {
        // Collects the bits outside the mask. For example, mask 0x1E00 with input 0x1 leaves 0x1,
        // so validateBits throws with code 103.
        int invalid = ~this.getValidMask() & bits;
        if (invalid != 0) {
            throw new CodedException("The option bit(s) 0x" + Integer.toHexString(invalid) + " are invalid!", 103);
        }
        this.checkBits(bits);
    }

    /**
     * 是否存在指定的描述位
     *
     * @param bits 描述位
     * @return true：存在 | false：不存在
     */
    public boolean hasBits(int bits) {
        // True if any one of the given bits is set, not only when all are set; an argument of 0
        // always gives false.
        return (bits & this.bits) != 0;
    }

    /**
     * 返回有效标志的掩码
     *
     * @return 此处定义的选项掩码
     */
    public abstract int getValidMask();

    /**
     * 设置或清除指定的描述位
     *
     * @param option 描述位
     * @param v      true：设置，false：清除
     */
    public void setFlag(int option, boolean v) {
        // Changes bits directly without validateBits, so the mask and checkBits are not applied here.
        this.bits = v ? option | this.bits : ~option & this.bits;
    }

    @Override
    public String toString() {
        return "0x" + Integer.toHexString(this.bits);
    }

    /**
     * 匹配描述信息
     *
     * @param o 描述信息
     * @return true：匹配成功 | false：匹配失败
     */
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && this.bits == ((BaseOptions) o).bits;
    }

    /**
     * 获取描述信息
     *
     * @return 描述信息
     */
    public int hashCode() {
        // Agrees with equals: equal option sets have equal bits.
        return this.bits;
    }
}
