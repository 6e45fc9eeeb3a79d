/*
 * Carries a file's id, filename, filepath and type; the three string fields have setters, while id
 * has only a getter.
 */
package com.melrolio.app.txyzshop.model;

public class CertNameDto {

    /**
     * No method here assigns id, so it reads 0 unless it is set outside these methods.
     */
    private int id;
    private String filename;
    private String filepath;
    private String type;

    public int getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
