#!/usr/bin/env python3
"""Builds the dictionary asset from dictionary.sql: a zip holding one SQLite file of exactly
MyDBHelper.DATABASE_SIZE bytes (checkDataBase deletes a file of any other size).

Usage: make_asset.py OUTPUT_ZIP
"""
import os, sqlite3, sys, tempfile, zipfile

DATABASE_SIZE = 42188800
PAGE_SIZE = 4096  # DATABASE_SIZE is 10300 pages of this size

def build(db_path):
    db = sqlite3.connect(db_path)
    db.execute("PRAGMA page_size = %d" % PAGE_SIZE)
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "dictionary.sql"), encoding="utf-8") as f:
        db.executescript(f.read())
    db.execute("PRAGMA user_version = 1")
    # Grow the file to the full size with a blob, then drop it: its pages stay as free pages.
    pages = DATABASE_SIZE // PAGE_SIZE
    db.execute("CREATE TABLE filler (data BLOB)")
    while True:
        missing = pages - db.execute("PRAGMA page_count").fetchone()[0]
        if missing <= 0:
            break
        db.execute("INSERT INTO filler VALUES (zeroblob(?))", (max(1, missing - 2) * (PAGE_SIZE - 100),))
        db.commit()
    db.execute("DROP TABLE filler")
    db.commit()
    db.close()
    if os.path.getsize(db_path) != DATABASE_SIZE:
        sys.exit("dictionary is %d bytes, not %d" % (os.path.getsize(db_path), DATABASE_SIZE))

def main():
    out = sys.argv[1]
    os.makedirs(os.path.dirname(os.path.abspath(out)), exist_ok=True)
    with tempfile.TemporaryDirectory() as tmp:
        db_path = os.path.join(tmp, "dictPic.jpg")
        build(db_path)
        with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as z:
            z.write(db_path, "dictPic.jpg")

if __name__ == "__main__":
    main()
