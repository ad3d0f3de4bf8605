#!/usr/bin/env python3
"""Lays out the sources that the build compiles: target/src/main/java mirrors src/main/java, folder by folder, with
a symbolic link for each source file, less the files named in build/excluded.txt (one path under src/main/java a
line, '#' starts a reason). It updates the mirror in place (new files linked, gone or left-out ones unlinked), so
that it may run while a build reads it. The compilers don't descend into linked folders, hence a link per file."""
import os

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SOURCES = os.path.join(ROOT, 'src', 'main', 'java')
MIRROR = os.path.join(ROOT, 'target', 'src', 'main', 'java')


def excluded():
    paths = set()
    for line in open(os.path.join(ROOT, 'build', 'excluded.txt')):
        path = line.split('#', 1)[0].strip()
        if path:
            paths.add(path)
    return paths


def main():
    left_out = excluded()
    wanted = set()
    for folder, _, files in os.walk(SOURCES):
        rel = os.path.relpath(folder, SOURCES)
        os.makedirs(os.path.join(MIRROR, rel), exist_ok=True)
        for f in files:
            path = os.path.normpath(os.path.join(rel, f))
            if path in left_out:
                continue
            wanted.add(path)
            link = os.path.join(MIRROR, path)
            if os.path.isfile(link) and not os.path.islink(link):
                os.replace(link, os.path.join(SOURCES, path))  # edited through the mirror: the edit goes home
            if not os.path.islink(link):
                try:
                    os.symlink(os.path.join(SOURCES, path), link)
                except FileExistsError:
                    pass
    for folder, _, files in os.walk(MIRROR):
        for f in files:
            path = os.path.relpath(os.path.join(folder, f), MIRROR)
            if path not in wanted:
                try:
                    os.remove(os.path.join(MIRROR, path))
                except FileNotFoundError:
                    pass
    print(f'sources: {len(left_out)} files left out of the build (build/excluded.txt)')


if __name__ == '__main__':
    main()
