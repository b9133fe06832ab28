package com.pridania.app.dcontrol.entity;

/**
 * Base of the entries a search list shows, also as search history. A history entry is built from
 * its text, and toString gives that text back ("" for an entry that has none, e.g. one read from
 * the server). The text is transient: neither Gson nor the subclasses' parcels carry it.
 */
public class Record {
    private transient String record;

    public Record() {
    }

    public Record(String record) {
        this.record = record;
    }

    @Override
    public String toString() {
        return record == null ? "" : record;
    }
}
