/*
 * A fixed set of ROM-family constants, each wrapping an int. The private constructor means only
 * these five instances exist, and OTHER is what callers fall back to when no family matches.
 */
package com.jalnelix.sdk.systemrom;

/**
 * @Package: com.jalnelix.sdk.systemrom
 * @ClassName: RomFactory
 * @Description: rom 厂商列表
 */
public class RomFactory {
    public final static RomFactory OTHER = new RomFactory(0);
    public final static RomFactory MIUI = new RomFactory(2);
    public final static RomFactory HUAWEI = new RomFactory(3);
    public final static RomFactory MEIZU = new RomFactory(4);
    public final static RomFactory OPPO = new RomFactory(5);

    private final int value;
    private RomFactory(int value){
        this.value = value;
    }
    public int getValue(){
        return value;
    }
    /**
     * Equality and hashCode both use only the int value, so equal instances always share a hash
     * code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RomFactory romFactory = (RomFactory) o;
        return value == romFactory.value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
