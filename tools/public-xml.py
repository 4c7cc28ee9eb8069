#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: one public entry for each id that the first commit's
hand-kept R files hold, for each resource that res/ defines (aapt refuses a public entry for an
undefined resource). Run from the project's root after adding resources."""
import glob, os, re, subprocess

JAVA = 'src/main/java/'
FILES = glob.glob(JAVA + 'uk/co/elnero/android/*/R$*.java') + [
    JAVA + 'uk/co/elnero/android/feature_inapp_shop/R.java', JAVA + 'mobile/sarproj/com/layout/R$styleable.java']

pinned = {}  # (type, name) -> id
def parse(rtype, body):
    if rtype == 'styleable':
        arrays = dict(re.findall(r'(\w+)\s*=\s*(?:new int\[\]\s*)?\{([^}]*)\}', body))
        for name, index in re.findall(r'int (\w+) = (\d+);', body):
            array, attr = name.split('_', 1)
            pinned[('attr', attr)] = int(arrays[array].split(',')[int(index)].strip(), 0)
    else:
        for name, value in re.findall(r'int (\w+) = (\w+);', body):
            pinned[(rtype, name)] = int(value, 0)
for path in FILES:
    text = open(path).read()
    if path.endswith('/R.java'):
        parts = re.split(r'public static final class (\w+) \{', text)
        for i in range(1, len(parts), 2):
            parse(parts[i], parts[i + 1])
    else:
        parse(re.search(r'/R\$(\w+)\.java', path).group(1), text)

# What res/ (and the libraries, for their own names) defines.
defined = set()
for path in glob.glob('src/main/res/**/*.xml', recursive=True):
    if path.endswith('public.xml'):
        continue
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    if folder == 'values':
        text = open(path).read()
        for tag, name in re.findall(r'<(\w+(?:-array)?)[^>]*?name="([^"]+)"', text):
            rtype = {'item': None, 'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(tag, tag)
            if tag == 'item':
                m = re.search(r'<item[^>]*name="%s"[^>]*type="(\w+)"|<item[^>]*type="(\w+)"[^>]*name="%s"' % (name, name), text)
                rtype = m and (m.group(1) or m.group(2))
            if rtype:
                defined.add((rtype, name))
        for name in re.findall(r'<attr name="(\w+)" format', text):
            defined.add(('attr', name))
    for name in re.findall(r'@\+id/(\w+)', open(path).read()):
        defined.add(('id', name))
for path in glob.glob('src/main/res/*/*'):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    if folder != 'values':
        defined.add((folder, os.path.splitext(os.path.splitext(os.path.basename(path))[0])[0]))
LIBRARY = {('drawable', 'abc_ic_ab_back_material')}

with open('src/main/res/values/public.xml', 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Pins the ids that the hand-kept R files hold. Made by tools/public-xml.py. -->\n<resources>\n')
    for (rtype, name), value in sorted(pinned.items(), key=lambda kv: kv[1]):
        if (rtype, name) in defined or (rtype, name) in LIBRARY:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (rtype, name, value))
    out.write('</resources>\n')
missing = sorted('%s/%s' % k for k in pinned if k not in defined and k not in LIBRARY)
print('pinned %d, not yet defined %d' % (len(pinned), len(missing)))
