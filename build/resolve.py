#!/usr/bin/env python3
"""Resolves the libraries of build/deps.xml for pom.xml, which Maven alone cannot do for AARs.

1. Collects deps.xml's dependency graph (POMs only), flattens it to one entry per group:artifact at the highest
   version seen, typed aar where the POM's packaging says so.
2. Fetches each one (exclusions on everything, so nothing is resolved twice) and unpacks each AAR: its classes.jar
   and libs/*.jar go on the class path, its res/, R.txt and manifest go to build/resources.py.
3. Installs two POMs into the local repository, local.android:android-deps:1 (compile) and
   local.android:android-test-deps:1 (test), that pom.xml depends on; AAR classes stand as local.android.aar:*.
Run from the project root; it writes under target/deps/.
"""
import os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'target', 'deps')
REPO = os.path.expanduser(os.environ.get('MAVEN_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'


def mvn(*args):
    cmd = ['mvn', '-q', '-B', *args]
    r = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    if r.returncode:
        sys.exit('resolve: ' + ' '.join(cmd) + '\n' + r.stdout + r.stderr)


def version_key(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def packaging(g, a, v, fallback):
    try:
        node = ET.parse(pom_path(g, a, v)).getroot().find(NS + 'packaging')
    except (OSError, ET.ParseError):
        return fallback
    return 'aar' if node is not None and node.text.strip() == 'aar' else fallback if fallback == 'aar' else 'jar'


def collect():
    listing = os.path.join(OUT, 'collect.txt')
    mvn('-f', 'build/deps.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:collect', '-DoutputFile=' + listing)
    found = {}
    for line in open(listing):
        parts = line.strip().split(':')
        if len(parts) < 5:
            continue
        g, a, t, v, scope = parts[0], parts[1], parts[2], parts[-2], parts[-1].split()[0]
        entry = found.setdefault((g, a), {'v': v, 't': t, 'test': True})
        if version_key(v) > version_key(entry['v']):
            entry['v'] = v
        if t == 'aar':
            entry['t'] = 'aar'
        if scope != 'test':
            entry['test'] = False
    for (g, a), e in found.items():
        e['t'] = packaging(g, a, e['v'], e['t'])
    return found


def fetch(found):
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{e["v"]}</version><type>{e["t"]}</type>'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for (g, a), e in sorted(found.items()))
    flat = os.path.join(OUT, 'flat.xml')
    with open(flat, 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local.android</groupId><artifactId>flat</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>\n{deps}</dependencies></project>\n')
    mvn('-f', flat, 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:resolve')


def install(g, a, v, jar):
    """Puts a jar into the local repository as local.android.aar:<g>.<a>:<v>; returns its coordinates."""
    aid = f'{g}.{a}'
    folder = os.path.join(REPO, 'local', 'android', 'aar', aid, v)
    os.makedirs(folder, exist_ok=True)
    target = os.path.join(folder, f'{aid}-{v}.jar')
    if not os.path.exists(target) or os.path.getmtime(target) < os.path.getmtime(jar):
        shutil.copyfile(jar, target)
    with open(os.path.join(folder, f'{aid}-{v}.pom'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>local.android.aar</groupId><artifactId>{aid}</artifactId><version>{v}</version></project>\n')
    return 'local.android.aar', aid, v


def unpack(found):
    """Unpacks the AARs under target/deps/aar/<g>.<a>/ and returns the class path coordinates by scope."""
    coords = {False: [], True: []}
    for (g, a), e in sorted(found.items()):
        v = e['v']
        if e['t'] != 'aar':
            coords[e['test']].append((g, a, v))
            continue
        folder = os.path.join(OUT, 'aar', f'{g}.{a}')
        aar = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.aar')
        stamp = os.path.join(folder, '.version')
        if not (os.path.exists(stamp) and open(stamp).read() == v):
            shutil.rmtree(folder, ignore_errors=True)
            os.makedirs(folder)
            zipfile.ZipFile(aar).extractall(folder)
            open(stamp, 'w').write(v)
        jars = [os.path.join(folder, 'classes.jar')] if os.path.exists(os.path.join(folder, 'classes.jar')) else []
        libs = os.path.join(folder, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for i, jar in enumerate(jars):
            coords[e['test']].append(install(g, a + (f'.lib{i}' if i else ''), v, jar))
    return coords


def aggregate(name, coords):
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for g, a, v in coords)
    folder = os.path.join(REPO, 'local', 'android', name, '1')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, f'{name}-1.pom'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>local.android</groupId><artifactId>{name}</artifactId><version>1</version>'
                f'<packaging>pom</packaging><dependencies>\n{deps}</dependencies></project>\n')


def main():
    os.makedirs(OUT, exist_ok=True)
    found = collect()
    fetch(found)
    coords = unpack(found)
    aggregate('android-deps', coords[False])
    aggregate('android-test-deps', coords[True])
    with open(os.path.join(OUT, 'aars.txt'), 'w') as f:
        for (g, a), e in sorted(found.items()):
            if e['t'] == 'aar':
                f.write(f'{g}.{a}\t{"test" if e["test"] else "main"}\n')
    print(f'resolve: {len(found)} libraries, {sum(e["t"] == "aar" for e in found.values())} AARs')


if __name__ == '__main__':
    main()
