#!/usr/bin/env python3
"""Makes R and the resource APK with Debian's aapt (aapt 1), as the Android build would.

Links src/main/res and src/main/AndroidManifest.xml with the resources of the AARs unpacked by build/resolve.py,
against Debian's framework-res.apk (API 29). aapt 1 reads those AARs' resources only after rewriting them (under
target/res/): folders for API 30 and up, translations, <overlayable> and <staging-public-group> go; Material's
<macro>s are expanded; <id> items, fraction dimens, duplicate or framework-unknown attrs are made aapt-1 safe.
Writes R.java for org.dalririx and, as subclasses of its nested classes, for each package the code takes R
from and for each AAR's package (target/generated-sources/r), the APK (target/resources.ap_) and Robolectric's
com/android/tools/test_config.properties (target/generated-resources).
As the Android build's manifest merger does, the app's manifest gets the components that the AARs declare in their
<application> (providers, services with their meta-data, receivers, activities): target/AndroidManifest.xml.
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'deps', 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
SOURCES = os.path.join(ROOT, 'src', 'main', 'java')
R_FINAL = os.path.join(TARGET, 'generated-sources', 'r')
R_OUT = R_FINAL + '.new'
APK = os.path.join(TARGET, 'resources.ap_')
MERGED_MANIFEST = os.path.join(TARGET, 'AndroidManifest.xml')
CONFIG = os.path.join(TARGET, 'generated-resources', 'com', 'android', 'tools', 'test_config.properties')
R_KINDS = ('id|layout|string|drawable|color|dimen|style|attr|menu|raw|font|anim|array|plurals|bool|integer|xml|'
           'styleable|navigation|animator|interpolator|transition|mipmap')

KEEP_QUALIFIER = re.compile(r'^(night|notnight|land|port|ldrtl|ldltr|watch|small|normal|large|xlarge|television|car|'
                            r'(sw|w|h)\d+dp|[lmhx]*dpi|xx+hdpi|nodpi|anydpi|tvdpi|v(\d+))$')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def keep_folder(name):
    for q in name.split('-')[1:]:
        m = KEEP_QUALIFIER.match(q)
        if not m or (m.group(3) and int(m.group(3)) >= 30):
            return False
    return True


def macros(res_dirs):
    found = {}
    for res in res_dirs:
        values = os.path.join(res, 'values')
        for f in os.listdir(values) if os.path.isdir(values) else []:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(values, f)).read()):
                found[name] = value.strip()
    return found


def rewrite_values(text, known, macro):
    text = re.sub(r'<overlayable\b.*?</overlayable>\s*', '', text, flags=re.S)
    text = re.sub(r'<staging-public-group\b.*?</staging-public-group>\s*', '', text, flags=re.S)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%p?)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)</dimen>', r'<item type="dimen" format="float" name="\1">\2</item>', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(2).splitlines(keepends=True):
            a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                name = a.group(1)
                if name in seen or (name.startswith('android:') and name[8:] not in known):
                    continue
                seen.add(name)
                if name.startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            lines.append(line)
        return m.group(1) + ''.join(lines) + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macro.get(m.group(1), m.group(0)), text)
    return text


def rewrite_xml(text, known, macro):
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macro.get(m.group(1), m.group(0)), text)
    return text.replace('"@id/', '"@+id/')


def copy_res(src, dst, known, macro):
    for folder in sorted(os.listdir(src)):
        if not keep_folder(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            source, target = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                text = open(source, encoding='utf-8').read()
                text = rewrite_values(text, known, macro) if folder.startswith('values') else rewrite_xml(text, known, macro)
                open(target, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(source, target)


def code_r_packages():
    """The packages whose R the code names: imported, qualified, or its own package where it uses R unqualified."""
    packages = set()
    use = re.compile(r'(?<![\w.])R\.(' + R_KINDS + r')\b')
    for folder, _, files in os.walk(SOURCES):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(folder, f), errors='replace').read()
            imported = re.findall(r'^import ([\w.]+)\.R$', text, re.M)
            packages.update(imported)
            packages.update(p[:-1] for p in re.findall(r'\b((?:[a-z_]\w*\.)+)R\.(?:' + R_KINDS + r')\b', text))
            if use.search(text) and not imported:
                own = re.search(r'^package ([\w.]+)', text, re.M)
                if own:
                    packages.add(own.group(1))
    return packages


ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'


def merge_manifest(library_manifests, known):
    """The app's manifest plus each library's <application> components (the app's own entries win; services of
    the same name, such as Firebase's ComponentDiscoveryService or androidx.startup's InitializationProvider, pool
    their meta-data)."""
    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('tools', TOOLS[1:-1])
    tree = ET.parse(MANIFEST)
    package = tree.getroot().get('package')
    application = tree.getroot().find('application')
    have = {(e.tag, e.get(ANDROID + 'name')): e for e in application}
    for path in library_manifests:
        library = ET.parse(path).getroot().find('application')
        for element in ([] if library is None else list(library)):
            if element.tag not in ('provider', 'service', 'receiver', 'activity', 'meta-data'):
                continue
            if element.get(TOOLS + 'node') == 'remove':
                continue
            for node in element.iter():
                for key in list(node.attrib):
                    if key.startswith(TOOLS) or (key.startswith(ANDROID) and key[len(ANDROID):] not in known):
                        del node.attrib[key]
                    else:
                        node.set(key, node.get(key).replace('${applicationId}', package))
            key = (element.tag, element.get(ANDROID + 'name'))
            if key not in have:
                application.append(element)
                have[key] = element
            elif element.tag in ('service', 'provider'):
                names = {m.get(ANDROID + 'name') for m in have[key]}
                have[key].extend(m for m in element if m.get(ANDROID + 'name') not in names)
    tree.write(MERGED_MANIFEST, encoding='utf-8', xml_declaration=True)


def main():
    known = framework_attrs()
    library_manifests = []
    libraries = []
    for line in open(os.path.join(TARGET, 'deps', 'aars.txt')):
        name, scope = line.split()
        folder = os.path.join(AARS, name)
        manifest = os.path.join(folder, 'AndroidManifest.xml')
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else None
        if scope == 'main' and package:
            libraries.append((name, package, os.path.join(folder, 'res')))
            library_manifests.append(manifest)
    merge_manifest(library_manifests, known)
    lib_res = [res for _, _, res in libraries if os.path.isdir(res)]
    macro = macros(lib_res)
    staged = os.path.join(TARGET, 'res')
    shutil.rmtree(staged, ignore_errors=True)
    dirs = []
    for name, _, res in libraries:
        if os.path.isdir(res):
            copy_res(res, os.path.join(staged, name), known, macro)
            if os.path.isdir(os.path.join(staged, name)):
                dirs.append(os.path.join(staged, name))
    packages = sorted((code_r_packages() | {p for _, p, _ in libraries}) - {'org.dalririx', 'android'})
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    os.makedirs(os.path.dirname(CONFIG), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MERGED_MANIFEST, '-I', FRAMEWORK,
           '-S', APP_RES] + [a for d in dirs for a in ('-S', d)] + [
           '-m', '-J', R_OUT, '-F', APK]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('resources: aapt failed\n' + r.stderr[-20000:])
    fix_lstar()
    share_r(packages)
    shutil.rmtree(R_FINAL + '.old', ignore_errors=True)
    if os.path.isdir(R_FINAL):
        os.rename(R_FINAL, R_FINAL + '.old')
    os.rename(R_OUT, R_FINAL)
    shutil.rmtree(R_FINAL + '.old', ignore_errors=True)
    with open(CONFIG, 'w') as f:
        f.write(f'android_merged_manifest={MERGED_MANIFEST}\nandroid_resource_apk={APK}\n'
                f'android_merged_assets={os.path.join(ROOT, "src", "main", "assets")}\nandroid_custom_package=org.dalririx\n')
    print(f'resources: R for {len(packages) + 1} packages, {len(dirs)} library resource folders')


def share_r(packages):
    """One full R, org.dalririx.R, with open nested classes; every other package's R extends them (same ids)."""
    main = os.path.join(R_OUT, 'org', 'dalririx', 'R.java')
    text = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', open(main).read())
    open(main, 'w').write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for package in packages:
        folder = os.path.join(R_OUT, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write(f'/* Made by build/resources.py: the ids of org.dalririx.R. */\npackage {package};\n\npublic final class R {{\n')
            f.writelines(f'    public static final class {k} extends org.dalririx.R.{k} {{}}\n' for k in kinds)
            f.write('}\n')


def fix_lstar():
    """Dropping android:lStar (unknown to API 29) leaves ColorStateListItem without it; androidx reads that index.
    The attr goes back into the sorted array, and each index is recomputed."""
    path = os.path.join(R_OUT, 'org', 'dalririx', 'R.java')
    text = open(path).read()
    m = re.search(r'(public static final int\[\] ColorStateListItem\s*=\s*\{)([^}]*)\}', text)
    if not m or '0x01010647' in m.group(2):
        return
    old = [x.strip() for x in m.group(2).split(',') if x.strip()]
    new = sorted(old + ['0x01010647'], key=lambda x: int(x, 16))
    text = text[:m.start(2)] + '\n            ' + ', '.join(new) + '\n        ' + text[m.end(2):]
    text = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);',
                  lambda i: f'{i.group(1)}{new.index(old[int(i.group(2))])};', text)
    text = text.replace('public static final int[] ColorStateListItem',
                        f'public static final int ColorStateListItem_android_lStar = {new.index("0x01010647")};\n'
                        '        public static final int[] ColorStateListItem', 1)
    open(path, 'w').write(text)


if __name__ == '__main__':
    main()
