#!/usr/bin/env python3
"""Lays out the sources that the build compiles: target/src/main/java mirrors src/main/java through symbolic links,
less the files named in build/excluded.txt (one path under src/main/java a line, '#' starts a reason). A folder
that holds no left-out file is linked whole; the others are made, and their entries linked one by one."""
import os, shutil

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


def lay(rel, left_out):
    source, mirror = os.path.join(SOURCES, rel), os.path.join(MIRROR, rel)
    os.makedirs(mirror, exist_ok=True)
    for name in os.listdir(source):
        child = os.path.join(rel, name) if rel else name
        if child in left_out:
            continue
        if os.path.isdir(os.path.join(source, name)) and any(p.startswith(child + '/') for p in left_out):
            lay(child, left_out)
        else:
            os.symlink(os.path.join(source, name), os.path.join(mirror, name))


def main():
    shutil.rmtree(os.path.join(ROOT, 'target', 'src'), ignore_errors=True)
    left_out = excluded()
    lay('', left_out)
    print(f'sources: {len(left_out)} files left out of the build (build/excluded.txt)')


if __name__ == '__main__':
    main()
