/*
 * Immutable carrier for one uploaded certificate: its list index, name, local file path and int
 * type code, all set in the constructor and read back through getters.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 上传好的证件：位置、名称、文件地址、证件类型
 */
public class MobileCertEvent {
    private int index;
    private String name;
    private String filepath;
    private int type;

    public MobileCertEvent(int index, String name, String filepath, int type) {
        this.index = index;
        this.name = name;
        this.filepath = filepath;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter is spelled with a lower-case f, so callers must use getfilepath exactly.
     */
    public String getfilepath() {
        return filepath;
    }

    public int getType() {
        return type;
    }
}
